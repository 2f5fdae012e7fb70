/*
 * Robolectric tests that check the generated R constants against the packaged resources. Each
 * string, color and drawable field must resolve to its own resource name and load a usable value,
 * and each layout must inflate or apply with views of the expected widget classes at the expected
 * ids. All tests share one application context, and assertKinds compares the class names it finds
 * against a space-separated list.
 */
package com.umeng.res;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAndDrawablesLoadThroughTheirConstants() throws Exception {
        for (Class<?> type : new Class<?>[] {R.string.class, R.color.class, R.drawable.class}) {
            // The fields are public static ints, so reflection lists all of them and getInt(null)
            // reads each value without an instance.
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // getSimpleName gives the nested class name, such as "string", so a field named
                // title must map to "com.umeng.res:string/title".
                assertEquals("com.umeng.res:" + type.getSimpleName() + "/" + field.getName(),
                        context.getResources().getResourceName(id));
                if (type == R.string.class) {
                    assertFalse(context.getString(id).isEmpty());
                } else if (type == R.color.class) {
                    // The unsigned shift keeps only the alpha byte, so 0xFF336699 gives 255; any
                    // color that is not fully opaque fails here.
                    assertEquals(0xFF, context.getColor(id) >>> 24);
                } else {
                    assertNotNull(context.getDrawable(id));
                }
            }
        }
    }

    @Test
    public void updateDialogHasItsViews() {
        assertKinds(inflate(R.layout.umeng_update_dialog), "LinearLayout ImageView Button TextView CheckBox Button Button Button",
                R.id.umeng_update_frame, R.id.umeng_update_wifi_indicator, R.id.umeng_update_id_close, R.id.umeng_update_content,
                R.id.umeng_update_id_check, R.id.umeng_update_id_ok, R.id.umeng_update_id_cancel, R.id.umeng_update_id_ignore);
    }

    @Test
    public void downloadNotificationShowsWhatRemoteViewsSet() {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.umeng_common_download_notification);
        views.setTextViewText(R.id.umeng_common_title, "App");
        views.setTextViewText(R.id.umeng_common_progress_text, "40%");
        views.setProgressBar(R.id.umeng_common_progress_bar, 100, 40, false);
        // apply inflates the layout and replays the text and progress actions set above, so the
        // checks below read what those actions set.
        View shown = views.apply(context, new FrameLayout(context));
        assertEquals("App", ((TextView) shown.findViewById(R.id.umeng_common_title)).getText().toString());
        assertEquals("40%", ((TextView) shown.findViewById(R.id.umeng_common_progress_text)).getText().toString());
        assertEquals(40, ((ProgressBar) shown.findViewById(R.id.umeng_common_progress_bar)).getProgress());
        // These views are not touched by any action, so only their widget classes are checked.
        assertKinds(shown, "ImageView Button Button", R.id.umeng_common_icon_view,
                R.id.umeng_common_rich_notification_continue, R.id.umeng_common_rich_notification_cancel);
    }

    @Test
    public void adViewAndItemHaveTheirViews() {
        assertKinds(inflate(R.layout.tb_munion_aditem), "ImageView", R.id.ad_image);
        View ad = inflate(R.layout.tb_munion_adview);
        assertKinds(ad, "FrameLayout LinearLayout", R.id.promoter_frame, R.id.progress_frame);
        // The search starts from progress_frame, so the spinner and status text must sit inside
        // it.
        assertKinds(ad.findViewById(R.id.progress_frame), "ProgressBar TextView", R.id.loading, R.id.status_msg);
    }

    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    /**
     * A leading space is added before each name, and the expected string gets one leading space,
     * so "ImageView" matches " ImageView". An id missing from the layout makes findViewById return
     * null and throws NullPointerException instead of failing the assertion.
     */
    private static void assertKinds(View root, String kinds, int... ids) {
        String found = "";
        for (int id : ids) {
            // Exact class names are compared, so a subclass of the expected widget fails.
            found += " " + root.findViewById(id).getClass().getSimpleName();
        }
        assertEquals(" " + kinds, found);
    }
}
