package com.galdalor.android.core.storage;

import android.content.Context;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Class to serialize & de-serialize data to the Data File
 */
public class FileStorage implements Storage {

    private final static String LOGTAG = "b";

    /**
     * Context
     */
    private final Context context;

    /**
     * Constructor
     *
     * @param context context used to open the private files
     */
    public FileStorage(final Context context) {
        this.context = context;
    }

    /**
     * Write file after serialize data.
     *
     * @param filename name of the private file to write
     * @param data     data to store
     * @throws IOException if the file cannot be written
     */
    public void writeFile(final String filename, final String data) throws IOException {
        // MODE_PRIVATE replaces any existing file of that name. Try-with-resources closes the
        // stream even when the write fails.
        try (final OutputStream outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE)) {
            // getBytes() encodes with the platform default charset, so readers must decode with
            // the same one.
            outputStream.write(data.getBytes());
            BBLogger.info(LOGTAG, "Data: " + data + " stored on " + filename);
        } catch (IOException e) {
            BBLogger.error(LOGTAG, e, "ResponseCodes writing in the cache ");
            // The original exception is logged here, but only its message is carried into the new
            // IOException. The cause is not chained.
            throw new IOException("ResponseCodes writing in the cache " + e.getMessage());
        }
    }


    /**
     * openFileInput throws FileNotFoundException, an IOException, when the file was never written.
     */
    public String readFile(final String filename) throws IOException {
        String data = StringUtils.getString(context.openFileInput(filename));
        BBLogger.info(LOGTAG, "Data: " + data + " retrieved from " + filename);
        return data;
    }

}
