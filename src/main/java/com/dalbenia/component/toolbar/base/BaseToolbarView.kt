/*
 * Abstract FrameLayout that forwards title, navigation icon, navigation click, menu inflation and
 * menu click calls to the MaterialToolbar its subclass returns from getToolbar. Each call asks
 * getToolbar again and keeps no state of its own, so all settings live on the returned toolbar.
 * Subclasses must have that toolbar ready before any of these methods is called.
 */
package com.dalbenia.component.toolbar.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.MaterialToolbar

/**
 * 工具栏组件基类
 */
abstract class BaseToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 获取工具栏组件
     * @return 工具栏视图
     */
    abstract fun getToolbar(): MaterialToolbar

    /**
     * 设置标题文本
     * @param titleResId 标题资源ID
     */
    fun setTitle(@StringRes titleResId: Int) {
        // The toolbar resolves the string resource through its own context.
        getToolbar().setTitle(titleResId)
    }

    /**
     * 设置标题文本
     * @param title 标题文本
     */
    fun setTitle(title: String) {
        getToolbar().title = title
    }

    /**
     * 获取标题文本
     * @return 标题文本
     */
    fun getTitle(): String {
        // Converts the toolbar's CharSequence title to a plain String, dropping any spans.
        return getToolbar().title.toString()
    }

    /**
     * 设置导航图标
     * @param resId 图标资源ID
     */
    fun setNavigationIcon(@DrawableRes resId: Int) {
        getToolbar().setNavigationIcon(resId)
    }

    /**
     * 设置导航图标
     * @param icon 图标Drawable
     */
    fun setNavigationIcon(icon: Drawable) {
        getToolbar().navigationIcon = icon
    }

    /**
     * 设置导航点击监听器
     * @param listener 点击监听器
     */
    fun setNavigationOnClickListener(listener: OnClickListener) {
        getToolbar().setNavigationOnClickListener(listener)
    }

    /**
     * 设置导航点击Lambda表达式
     * @param listener 点击Lambda表达式
     */
    fun setNavigationOnClickListener(listener: (View) -> Unit) {
        // Wraps the Kotlin lambda in a View.OnClickListener and passes the clicked view straight
        // through.
        getToolbar().setNavigationOnClickListener { listener(it) }
    }

    /**
     * 填充菜单
     * @param resId 菜单资源ID
     */
    fun inflateMenu(@MenuRes resId: Int) {
        // Items are added to the toolbar's current menu rather than replacing it.
        getToolbar().inflateMenu(resId)
    }

    /**
     * 设置菜单项点击监听器
     * @param listener 点击监听器
     */
    fun setOnMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener) {
        getToolbar().setOnMenuItemClickListener(listener)
    }

    /**
     * 设置菜单项点击Lambda表达式
     * @param listener 点击Lambda表达式
     */
    fun setOnMenuItemClickListener(listener: (MenuItem) -> Boolean) {
        // The lambda's Boolean result becomes the listener's result, telling the toolbar whether
        // the click was handled.
        getToolbar().setOnMenuItemClickListener { listener(it) }
    }
}
