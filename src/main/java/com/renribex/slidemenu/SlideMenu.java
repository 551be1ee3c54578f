/*
 * ViewGroup that stacks menus beneath a content view and slides the content sideways by
 * translation to reveal a menu. addView sorts each child by the layout_role stored in LayoutParams
 * built from XML attributes. onLayout pins every child to the top, putting the secondary menu
 * against the right edge and the rest at the left. openRight and close both go through slideTo,
 * which moves only the content view.
 */
package com.renribex.slidemenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 侧滑菜单:内容层盖在菜单层之上,打开时内容层滑开露出菜单。
 * 子视图用layout_role说明自己是内容(content)、主菜单(primaryMenu,居左)还是副菜单(secondaryMenu,居右)。
 */
public class SlideMenu extends ViewGroup {
	public static final int ROLE_CONTENT = 0;
	public static final int ROLE_PRIMARY_MENU = 1;
	public static final int ROLE_SECONDARY_MENU = 2;
	private static final int DURATION = 250;

	private View mContent;
	private View mPrimaryMenu;
	private View mSecondaryMenu;

	public SlideMenu(Context context) {
		super(context);
	}

	public SlideMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Precondition: params must be this class's LayoutParams, or the cast throws
		// ClassCastException.
		switch (((LayoutParams) params).role) {
		case ROLE_PRIMARY_MENU:
			mPrimaryMenu = child;
			index = 0;// 菜单放在内容层下面
			break;
		case ROLE_SECONDARY_MENU:
			mSecondaryMenu = child;
			index = 0;
			break;
		default:
			// Any role other than the two menus, including an unknown value, counts as content; a
			// later content child replaces the earlier reference.
			mContent = child;
		}
		super.addView(child, index, params);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// LayoutInflater calls this for XML children, which is how layout_role gets read from
		// their attributes.
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the size the parent offers (0 when the spec is unspecified) and measures each
		// child with the same specs.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// The secondary menu sits flush right. For example, in a view 1080 wide with a
			// 600-wide menu, left = 1080 - 600 = 480.
			int left = child == mSecondaryMenu ? r - l - child.getMeasuredWidth() : 0;
			// Each child keeps its measured size at top 0, relative to this view; the slide
			// translation is applied on top of this position.
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
		}
	}

	/**
	 * 打开菜单
	 * 
	 * @param primary
	 *            true时内容右移露出主菜单,false时左移露出副菜单
	 * @param animate
	 *            是否动画滑动
	 */
	public void openRight(boolean primary, boolean animate) {
		// A primary open shifts the content right by the primary menu's width (600 px for a
		// 600-wide menu), which uncovers it exactly; otherwise the content shifts left by the
		// secondary menu's width. The chosen menu must have been added, and before the first
		// layout its width is 0, so the content would not move.
		slideTo(primary ? mPrimaryMenu.getWidth() : -mSecondaryMenu.getWidth(), animate);
	}

	/**
	 * 关闭菜单,内容滑回原位
	 */
	public void close(boolean animate) {
		slideTo(0, animate);
	}

	private void slideTo(float x, boolean animate) {
		// Cancels any running slide first, so it cannot keep moving the content after a jump or
		// toward an old target.
		mContent.animate().cancel();
		if (animate) {
			// Animates to the absolute x over DURATION ms, so calling again mid-slide retargets it
			// rather than adding to it.
			mContent.animate().translationX(x).setDuration(DURATION);
		} else {
			mContent.setTranslationX(x);
		}
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int role;

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			// layout_role falls back to content when absent; recycle must come after the read, and
			// it hands the TypedArray back for reuse.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideMenu_Layout);
			role = a.getInt(R.styleable.SlideMenu_Layout_layout_role, ROLE_CONTENT);
			a.recycle();
		}
	}
}
