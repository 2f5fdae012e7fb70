package com.umeng.res;

import static org.junit.Assert.*;

import android.content.Context;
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
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals("com.umeng.res:" + type.getSimpleName() + "/" + field.getName(),
                        context.getResources().getResourceName(id));
                if (type == R.string.class) {
                    assertFalse(context.getString(id).isEmpty());
                } else if (type == R.color.class) {
                    assertEquals(0xFF, context.getColor(id) >>> 24);
                } else {
                    assertNotNull(context.getDrawable(id));
                }
            }
        }
    }
}
