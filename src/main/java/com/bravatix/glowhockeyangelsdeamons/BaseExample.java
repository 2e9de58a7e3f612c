/*
 * Abstract AndEngine game activity that StartMenu extends; it adds no members.
 */
package com.bravatix.glowhockeyangelsdeamons;

import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class BaseExample extends BaseGameActivity {
}
