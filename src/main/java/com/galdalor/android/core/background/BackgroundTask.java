package com.galdalor.android.core.background;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * This Base class offers a way to make it easy to run some task code in a background thread, then react to the task done. (e.q. updating the UI).
 * The background task itself comes with a return value for convenience.
 *
 */
@Deprecated
public abstract class BackgroundTask<T> extends AsyncTask <Void, Void, T> {

    public abstract T inBackground();

    public abstract void onTaskDone(T value);

    /**
     * Start the async background task
     */
    @Override
    protected T doInBackground(Void... params) {
        // Runs on the worker thread; do not touch views here.
        return inBackground();
    }

    /**
     * Finished background task
     */
    @Override
    protected void onPostExecute(T value) {
        // Called on the main thread after completion; skipped if the task is cancelled.
        onTaskDone(value);
        super.onPostExecute(value);
    }

    /**
     * Kick off the asynchronous task.
     */
    public final void start () {
        // Uses the default AsyncTask executor; a task can be started only once.
        execute();
    }

    /**
     * Allow to pass on an {@link Executor}.
     * @param executor parallel implementation of the {@link Executor} to use for this background task.
     */
    public final void start (Executor executor) {
        // Lets callers run tasks in parallel instead of on the default executor.
        executeOnExecutor(executor);
    }
}
