package com.dranonor.tv.control.config;

import android.os.Parcelable;

/**
 * The menu and toolbar texts a fragment hands to its activity: the menu resource, the title
 * (the content label) and the subtitle (the task).
 */
public class MenuConfig<T extends Parcelable> {

    private final Task task;
    private final int menuRes;
    private String title;

    public MenuConfig(Task task, int menuRes) {
        this.task = task;
        this.menuRes = menuRes;
    }

    public int getMenuRes() {
        return menuRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return task.name();
    }

    public void selectContent(String title) {
        this.title = title;
    }
}
