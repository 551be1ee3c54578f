/*
 * Base screen that installs the slide-menu layout and lets subclasses inflate their content and
 * menu layouts into it.
 */
package com.prisatix.zgxiquwang.cyx;

import android.app.Activity;
import android.os.Bundle;

import com.renribex.slidemenu.SlideMenu;

/**
 * 带侧滑菜单的界面,子类用setSlideRole把内容和菜单的布局放进SlideMenu
 */
public class BaseSlideMenuActivity extends Activity {
	private SlideMenu mSlideMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_slidemenu);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// setContentView triggers onContentChanged, so mSlideMenu is already set when a subclass
		// calls setSlideRole after super.onCreate.
		mSlideMenu = (SlideMenu) findViewById(R.id.slideMenu);
	}

	/**
	 * 把布局加入SlideMenu,其角色由根节点的layout_role决定
	 */
	public void setSlideRole(int layoutId) {
		// Attaching to mSlideMenu makes the inflater build SlideMenu.LayoutParams from the XML and
		// call SlideMenu.addView, which reads layout_role.
		getLayoutInflater().inflate(layoutId, mSlideMenu, true);
	}

	public SlideMenu getSlideMenu() {
		return mSlideMenu;
	}
}
