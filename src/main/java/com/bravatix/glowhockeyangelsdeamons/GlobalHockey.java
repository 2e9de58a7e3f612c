/*
 * Holds game constants and mutable static settings that every activity reads and writes through
 * the class itself: a 320x480 logical camera size, consecutive layer indices, and the current
 * mode, level, option flags and color choices. StartMenu writes single_mode and game_state just
 * before it starts PlayHockey or SettingHockey.
 */
package com.bravatix.glowhockeyangelsdeamons;

public class GlobalHockey {
	public final static float CAMERA_WIDTH = 320;
	public final static float CAMERA_HEIGHT = 480;
	public final static int SCENE_BG = 0;
	/**
	 * Layer indices run in order from 0 (SCENE_BG) to 6 (SCENE_GAMEOVER), so MAX_SCENE is 7, the
	 * number of layers.
	 */
	public final static int SCENE_MARGIN = SCENE_BG + 1;
	public final static int SCENE_OBJ = SCENE_MARGIN + 1;
	public final static int SCENE_SCO = SCENE_OBJ + 1;
	public final static int SCENE_GOAL = SCENE_SCO + 1;
	public final static int SCENE_PARTICLE = SCENE_GOAL + 1;
	public final static int SCENE_GAMEOVER = SCENE_PARTICLE + 1;
	public final static int MAX_SCENE = SCENE_GAMEOVER + 1;
	public final static int MAX_SCORE = 7;
	
	//kind of level
	public static int nLevel = 0;
	
	//extra state
	public static int sound_state = 1;
	public static int particle_state = 1;
	public static int vibrate_state = 1;
	
	//mode of game
	public static boolean single_mode = true;
	
	//color of ball and puck
	public static float ball_color[][] = {
		{0,0,1},
		{1,0,0},
		{0,1,0}
	};
	
	//index of ball and puck color
	public static int player1_color = 0;
	/**
	 * Each color index picks a row of ball_color; the defaults 0, 1 and 2 give the two players and
	 * the puck a different row each.
	 */
	public static int player2_color = 1;
	public static int puck_color = 2;
	
	//state of game
	public static int game_state = 0;
	
	/**
	 * Four distinct ids, 0 to 3, one for each corner of the border.
	 */
	public static final int K_LEFTTOP_BORDER = 0;
	public static final int K_LEFTBOTTOM_BORDER = 1;
	public static final int K_RIGHTBOTTOM_BORDER = 2;
	public static final int K_RIGHTTOP_BORDER = 3;
}
