/*
 * Starts the main screen. On create it sets the layout and toolbar, picks a random Material colour
 * for the status bar and toolbar, and puts the Home fragment in the frame. Fragments then drive
 * the screen through toMenu, toToolbar and toView, and the menu they choose is kept and inflated
 * whenever the system rebuilds the options menu.
 */
package com.dranonor.tv.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.dranonor.tv.R;
import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.control.config.MenuConfig;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.control.util.MaterialColors;
import com.dranonor.tv.control.util.WindowUtils;
import com.dranonor.tv.data.model.Color;
import com.dranonor.tv.fragment.BaseFragment;
import com.dranonor.tv.fragment.HomeFragment;
import com.dranonor.tv.fragment.util.FragmentUtil;

/**
 * The launcher: a drawer with its navigation view, a toolbar and the Home pager.
 */
public class MainActivity extends BaseActivity {

    /**
     * The menu the current fragment asked for. It is null until toMenu is called, and while it is
     * null no menu is inflated.
     */
    private MenuConfig<?> menuConfig;

    /**
     * Looked up on every call, so it only works after initView has set the content view.
     */
    private Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    private void initView() {
        // This must come first, because the toolbar and the frame used below exist only once this
        // layout is set.
        DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(getToolbar());

        // The colour is set before any fragment is created, since the Channels tab reads it.
        Color color = MaterialColors.getRandomColor();
        setColor(color);
        WindowUtils.setStatusBarColor(this, color);
        getToolbar().
                setBackgroundColor(AndroidUtils.getColor(this, color.getColorPrimaryId()));

        // An existing fragment with this tag is reused; the class name is the tag.
        String tag = HomeFragment.class.getName();
        BaseFragment fragment = FragmentUtil.findFragmentByTag(this, tag);
        if (fragment == null) {
            fragment = HomeFragment.newInstance();
        }
        // Kept as the base fragment so toView can hand configs to it later.
        setBaseFragment(fragment);
        // The replace runs even for a reused fragment, so the frame holds this one fragment under
        // the tag.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment, tag)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource comes from the last config given to toMenu.
        if (menuConfig != null) getMenuInflater().inflate(menuConfig.getMenuRes(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void toAdView() {

    }

    @Override
    public void toBack() {

    }

    @Override
    public <T extends Parcelable> void toMenu(MenuConfig<T> menuConfig) {
        this.menuConfig = menuConfig;
        // Makes the system call onCreateOptionsMenu again, which inflates the new resource.
        invalidateOptionsMenu();
    }

    @Override
    protected void toStart() {
        initView();
    }

    @Override
    protected void toStop() {

    }

    @Override
    public <T extends Parcelable> void toToolbar(MenuConfig<T> menuConfig) {
        getToolbar().setTitle(menuConfig.getTitle());
        getToolbar().setSubtitle(menuConfig.getSubtitle());
    }

    @Override
    public <T extends Parcelable> void toView(Config<T> config) {
        // Works only after initView has run, because the base fragment is set there.
        getBaseFragment().toView(config);
    }

}
