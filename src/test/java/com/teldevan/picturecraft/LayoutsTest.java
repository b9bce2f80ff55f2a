/*
 * Robolectric test that finds every generated binding class by listing the databinding source
 * directory and inflates each one with the app theme. It then walks each inflated view tree,
 * checking that every non-empty TextView text, buttons included, equals the resolved value of some
 * string resource.
 */
package com.teldevan.picturecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * Inflates every layout through its binding class, so a layout that lacks a bound view fails, and
 * checks that every text a layout shows is one of the app's strings (never a view's id in words).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_PictureCraft));
        // Gathers the resolved text of every string resource by reflecting over R.string's static
        // int fields. Matching is by text, not by resource id.
        Set<String> strings = new HashSet<>();
        for (Field field : R.string.class.getFields()) {
            strings.add(RuntimeEnvironment.getApplication().getString(field.getInt(null)));
        }
        // The path is relative to the working directory, so the test must run from the module
        // root. File.list returns null when the directory is absent.
        String[] names = new File("src/main/java/com/teldevan/picturecraft/databinding").list();
        int inflated = 0;
        for (String name : names) {
            // Turns each file name such as XBinding.java into its class name. Every file here must
            // be a binding class with a static inflate(LayoutInflater).
            Class<?> binding = Class.forName("com.teldevan.picturecraft.databinding." + name.replace(".java", ""));
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, bound.getRoot());
            assertTextsAreStrings(name, bound.getRoot(), strings);
            inflated++;
        }
        // Pins the number of bindings: adding or removing a layout binding means changing 56.
        assertEquals(56, inflated);
    }

    /**
     * Recurses depth-first. The failure message carries the layout's file name and the offending
     * text.
     */
    private static void assertTextsAreStrings(String layout, View view, Set<String> strings) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            assertTrue(layout + ": \"" + text + "\"", text.isEmpty() || strings.contains(text));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertTextsAreStrings(layout, ((ViewGroup) view).getChildAt(i), strings);
            }
        }
    }
}
