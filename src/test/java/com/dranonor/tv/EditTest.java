/*
 * Tests the channel edit flow from a long press on a grid tile through saving and stepping back.
 * The long press is only recorded as a started intent, so the test builds ToolsActivity from it by
 * hand. Its edit form is read through data binding: form finds the binding, selected reads the
 * checked category, and formShows polls the looper until both match. After the title, details and
 * category are edited and saved with the fab, the test checks three things: the form moves on to
 * the second channel, the database row holds the edits with status NEW, and the prev menu item
 * brings the first channel back.
 */
package com.dranonor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.dranonor.tv.activity.ToolsActivity;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.model.Status;
import com.dranonor.tv.data.repository.ChannelDao;
import com.dranonor.tv.databinding.ContentItemCheckedCategoryBinding;
import com.dranonor.tv.databinding.FragmentChannelEditBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class EditTest extends RobolectricBase {

    /**
     * Scans every category chip. A chip counts only when its layout is selected and its check icon
     * is visible. The method returns that chip's title, or null when none qualifies (for example
     * before the list is bound), so formShows keeps waiting.
     */
    private static String selected(FragmentChannelEditBinding form) {
        String result = null;
        for (int i = 0; i < form.categoryList.getChildCount(); i++) {
            ContentItemCheckedCategoryBinding chip = DataBindingUtil.getBinding(form.categoryList.getChildAt(i));
            if (chip.chipLayout.isSelected() && chip.checkIcon.getVisibility() == View.VISIBLE) {
                // Fails the test if a second chip also reads as selected, so at most one category
                // may be checked at a time.
                assertNull(result);
                result = chip.titleText.getText().toString();
            }
        }
        return result;
    }

    /**
     * Returns null while the edit fragment's view is not yet in the activity, so callers can poll
     * instead of failing on a missing view.
     */
    private static FragmentChannelEditBinding form(Activity activity) {
        View pane = activity.findViewById(R.id.fragmentEdit);
        return pane == null ? null : (FragmentChannelEditBinding) DataBindingUtil.getBinding(pane);
    }

    /**
     * Runs the looper until the edit form shows the channel with this url and this category selected.
     */
    private static FragmentChannelEditBinding formShows(final Activity activity, final String url, final String category)
            throws Exception {
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                FragmentChannelEditBinding form = form(activity);
                // If no chip is selected yet, selected gives null and category.equals(null) is
                // false, so the loop keeps running.
                return form != null && url.equals(form.urlEdit.getText().toString()) && category.equals(selected(form));
            }
        });
        // Looks the binding up again once the condition holds, rather than carrying it out of the
        // callable.
        return form(activity);
    }

    @Test
    public void longPressedChannelIsEditedSavedAndTheNextOneShown() throws Exception {
        Channel first = store("/live/1", "One", true);
        Channel second = store("/live/2", "Two", true);
        // launchShowing returns once two tiles exist; settle then idles a further 1.5 s so
        // background work finishes before the grid is touched.
        Activity activity = launchShowing(2);
        settle();
        View tile = grid(activity).getChildAt(0);
        assertEquals("One", tile(tile).titleText.getText().toString());

        // Holding for 600 ms passes the platform's default 500 ms long-press timeout, so the row
        // sees a long press rather than a tap.
        press(grid(activity), tile, 600);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToolsActivity.class.getName(), edit.getComponent().getClassName());
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, edit).setup().get();
        FragmentChannelEditBinding form = formShows(tools, first.getUrl(), "news");
        assertEquals("One", form.titleEdit.getText().toString());
        assertEquals("", form.detailsEdit.getText().toString());
        assertNotNull(shadowOf(tools).getOptionsMenu().findItem(R.id.action_prev));

        form.titleEdit.setText("One Edited");
        form.detailsEdit.setText("Edited details");
        // The fourth chip (position 3) is expected to hold the music category.
        tap(form.categoryList, 3);
        assertEquals("music", selected(form));
        tools.findViewById(R.id.fragmentEdit).findViewById(R.id.fab).performClick();

        // After saving, the form is expected to show the next channel, which still has the news
        // category that store gave it.
        formShows(tools, second.getUrl(), "news");
        // This reuses the binding from the first lookup, so it passes only if the form is refilled
        // in place rather than replaced.
        assertEquals("Two", form.titleEdit.getText().toString());
        Channel row = null;
        for (Channel channel : ChannelDao.getInstance(context).getAllChannels()) {
            // Matches by hash. If no row matches, row stays null and the next line fails with an
            // exception instead of an assertion message.
            if (channel.getHash().equals(first.getHash())) row = channel;
        }
        assertEquals("One Edited", row.getTitle());
        assertEquals("Edited details", row.getDetails());
        assertEquals("music", row.getCategory());
        assertEquals(Status.NEW, row.getStatus());

        // Stepping back must show the first channel with its saved category music, which proves
        // the edit is read back from storage.
        shadowOf(tools).clickMenuItem(R.id.action_prev);
        formShows(tools, first.getUrl(), "music");
        assertEquals("One Edited", form.titleEdit.getText().toString());
    }
}
