package com.dranonor.tv.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;

import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.control.config.MenuConfig;
import com.dranonor.tv.data.model.Base;
import com.dranonor.tv.data.model.Color;
import com.dranonor.tv.fragment.BaseFragment;

/**
 * Base for the app's screens. Subclasses supply the to* hooks, and back presses go to the current
 * fragment first.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private BaseFragment baseFragment;

    private Color color;

    /**
     * The Base must be nested in a Bundle extra stored under Bundle.class.getName(). If that extra
     * is missing, extras is null and this throws NullPointerException.
     */
    protected Base getBase() {
        Bundle extras = getIntent().getBundleExtra(Bundle.class.getName());
        return extras.getParcelable(Base.class.getName());
    }

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }

    public Color getColor() {
        return color;
    }

    @Override
    public void onBackPressed() {
        BaseFragment currentFragment = toCurrentFragment();
        // Default back handling runs only when there is no current fragment or the fragment
        // returns false.
        if (currentFragment == null || !currentFragment.toBackPressed()) {
            super.onBackPressed();
        }
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    protected abstract void toAdView();

    public abstract void toBack();

    public BaseFragment toCurrentFragment() {
        // Null when no fragment has been set.
        return baseFragment != null ? baseFragment.toCurrentFragment() : null;
    }

    public abstract <T extends Parcelable> void toMenu(MenuConfig<T> menuConfig);

    protected abstract void toStart();

    protected abstract void toStop();

    public abstract <T extends Parcelable> void toToolbar(MenuConfig<T> menuConfig);

    public abstract <T extends Parcelable> void toView(Config<T> config);

}
