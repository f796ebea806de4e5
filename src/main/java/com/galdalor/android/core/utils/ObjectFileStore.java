/*
 * Saves and loads single objects with Java serialization in files under the app's private internal
 * storage, logging and swallowing every failure.
 */
package com.galdalor.android.core.utils;

import android.content.Context;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Object file store
 */
public class ObjectFileStore {

    private static final String TAG = "b";

    /**
     * Returns null when the file is missing or its content can't be read or deserialized.
     */
    public static Object readObjectFromFile(final String filename, final Context context) {
        try (InputStream inputStream = context.openFileInput(filename);
             ObjectInputStream objectInputStream = new ObjectInputStream(inputStream)) {
            return objectInputStream.readObject();
        } catch (Exception e) {
            BBLogger.error(TAG, e);
        }
        return null;
    }

    /**
     * MODE_PRIVATE replaces any earlier content. An object that is not Serializable fails with a
     * logged error.
     */
    public static void writeObjectToFile(final String filename, final Object jsonObject, final Context context) {
        try (OutputStream outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream)) {
            objectOutputStream.writeObject(jsonObject);
        } catch (Exception e) {
            BBLogger.error(TAG, e);
        }
    }

}
