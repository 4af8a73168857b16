/*
 * Starts the game screen and passes it to AdHelper.init, which runs only after the engine base
 * class has finished its own onCreate.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.evnonix.core.AdHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity that the splash leads to. The ad wrappers are made once the engine's frame
 * layout exists.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.init(this);
    }
}
