package com.teldevan.picturecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** Inflates every layout through its binding class, so a layout that lacks a bound view fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_PictureCraft));
        String[] names = new File("src/main/java/com/teldevan/picturecraft/databinding").list();
        int inflated = 0;
        for (String name : names) {
            Class<?> binding = Class.forName("com.teldevan.picturecraft.databinding." + name.replace(".java", ""));
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, bound.getRoot());
            inflated++;
        }
        assertEquals(56, inflated);
    }
}
