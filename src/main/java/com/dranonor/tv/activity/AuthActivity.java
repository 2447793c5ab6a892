package com.dranonor.tv.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.dranonor.tv.R;
import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.control.config.MenuConfig;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.control.util.MaterialColors;
import com.dranonor.tv.control.util.WindowUtils;
import com.dranonor.tv.data.model.Color;

/**
 * Login screen; when the FirebaseAuth instance has a current user, the user goes straight on to
 * MainActivity.
 */
public class AuthActivity extends BaseActivity {

    private FirebaseAuth auth;

    private EditText getEmailEdit() {
        return (EditText) findViewById(R.id.field_email);
    }

    private EditText getPasswordEdit() {
        return (EditText) findViewById(R.id.field_password);
    }

    private Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    private void goToMain(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void initRef() {
        auth = FirebaseAuth.getInstance();
    }

    private void initView() {
        // The layout must be set first, or getToolbar() finds no view and returns null.
        DataBindingUtil.setContentView(this, R.layout.activity_auth);
        setSupportActionBar(getToolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A new random color is picked on each fresh creation and stored so getColor() returns the
        // same color used for the status bar and toolbar.
        Color color = MaterialColors.getRandomColor();
        setColor(color);
        WindowUtils.setStatusBarColor(this, color);
        getToolbar().
                setBackgroundColor(AndroidUtils.getColor(this, color.getColorPrimaryId()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup runs on every creation, including when the activity is rebuilt from saved state.
        toStart();

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so this check repeats each time.
        if (auth.getCurrentUser() != null) goToMain();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void toAdView() {

    }

    @Override
    public void toBack() {

    }

    @Override
    public <T extends Parcelable> void toMenu(MenuConfig<T> menuConfig) {

    }

    @Override
    protected void toStart() {
        initRef();
        initView();
    }

    @Override
    protected void toStop() {

    }

    @Override
    public <T extends Parcelable> void toToolbar(MenuConfig<T> menuConfig) {

    }

    @Override
    public <T extends Parcelable> void toView(Config<T> config) {

    }


}
