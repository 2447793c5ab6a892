package com.dranonor.tv.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.dranonor.tv.R;
import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.control.config.MenuConfig;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.control.util.MaterialColors;
import com.dranonor.tv.control.util.WindowUtils;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.model.Color;
import com.dranonor.tv.fragment.BaseFragment;
import com.dranonor.tv.fragment.TvToolsFragment;
import com.dranonor.tv.fragment.util.FragmentUtil;

public class ToolsActivity extends BaseActivity {

    private MenuConfig<?> menuConfig;

    /**
     * Unlike getBase(), the Config sits directly in the extras under Config.class.getName().
     * Returns null when the intent has no extras.
     */
    private Config<?> getConfig() {
        Bundle extras = getIntent().getExtras();
        return extras == null ? null : extras.getParcelable(Config.class.getName());
    }

    private Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    private void initView() {
        DataBindingUtil.setContentView(this, R.layout.activity_tools);
        setSupportActionBar(getToolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Color color = MaterialColors.getRandomColor();
        setColor(color);
        WindowUtils.setStatusBarColor(this, color);
        getToolbar().
                setBackgroundColor(AndroidUtils.getColor(this, color.getColorPrimaryId()));

        Config<?> config = getConfig();
        BaseFragment fragment = null;
        // getConfig() must not return null here. Only a Channel config produces a fragment.
        if (config.getType() == Channel.class) {
            setTitle(getString(R.string.title_fragment_tv_tools));
            // An existing fragment with this tag is reused. A new one receives the same Config in
            // its arguments, under the same key.
            fragment = FragmentUtil.findFragmentByTag(this, TvToolsFragment.class.getName());
            if (fragment == null) {
                fragment = TvToolsFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putParcelable(Config.class.getName(), config);
                fragment.setArguments(bundle);
            }
        }
        // Set before the transaction so back presses and toView() reach this fragment even before
        // it is attached.
        setBaseFragment(fragment);

        final BaseFragment finalFragment = fragment;
        // The swap runs 250 ms later on the main thread. By then state may already be saved, and
        // commitAllowingStateLoss avoids the exception a plain commit() would throw; an activity
        // destroyed by then gets no swap.
        AndroidUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                // The class name is the tag, matching the findFragmentByTag lookup above.
                String tag = finalFragment.getClass().getName();
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.frameLayout, finalFragment, tag)
                        .commitAllowingStateLoss();
            }
        }, 250);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is set up on every creation; a restored one is found by its tag.
        toStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu until toMenu() supplies a config; toMenu() then invalidates the menu so it is
        // rebuilt.
        if (menuConfig != null) getMenuInflater().inflate(menuConfig.getMenuRes(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void toAdView() {

    }

    @Override
    public void toBack() {
        getConfig();
    }

    @Override
    public <T extends Parcelable> void toMenu(MenuConfig<T> menuConfig) {
        this.menuConfig = menuConfig;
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
        // Requires a fragment to be set. Callers must not reach this before initView runs.
        getBaseFragment().toView(config);
    }

}
