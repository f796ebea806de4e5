/*
 * Checks that asset files packaged with the app match stored SHA-512 hashes, and reports any gap
 * or mismatch to a failure listener. verifyRenderable collects widget sources from a renderable
 * tree; verifyResources turns each source into an asset path prefix; verifyResource picks the
 * stored entries under that prefix and hashes each file with verifyFileHash. Mismatches are held
 * in a subscriber and raised on completion, so each prefix yields at most one failure, carrying
 * the last mismatch seen. A null hash map makes every check do nothing.
 */
package com.galdalor.android.core.security;

import android.content.Context;
import android.content.res.AssetManager;

import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.errorhandling.HashMismatchException;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.inner.items.BBContent;
import com.galdalor.android.utils.net.response.Response;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.OnCompletedFailedException;

public class SecurityVerifier {

    private static final String logTag = "d";

    private SecurityVerifierListener errorHandler;

    private AssetManager assets;

    public SecurityVerifier(Context context, SecurityVerifierListener errorHandler) {
        this.errorHandler = errorHandler;
        this.assets = context.getAssets();
    }

    public void verifyRenderable(final Map<String, String> storedHashes, Renderable rootItem) {

        if (storedHashes != null) {
            List<String> widgetSrcList = new ArrayList<>();
            // A root with no children is queued itself; otherwise its children start the
            // breadth-first walk and the root's own type is never examined.
            Queue<Renderable> queue = new LinkedBlockingQueue<>();

            if(rootItem.getChildren().isEmpty()) {
                queue.add( rootItem);
            } else {
                queue.addAll(rootItem.getChildren());
            }

            while (!queue.isEmpty()) {
                Renderable currentItem = queue.remove();
                // Widgets end the descent: their source is recorded and their children are not
                // visited, while every other item type is expanded into its children.
                if (currentItem.getType().equals(ItemType.WIDGET)) {

                    BBContent content = currentItem.getContent();
                    // The content's src is used when content exists, otherwise the widget's src
                    // preference.
                    String src = content != null ? content.getSrc() : currentItem.getPreference("src");
                    widgetSrcList.add(src);

                } else {
                    queue.addAll(currentItem.getChildren());
                }
            }

            verifyResources(storedHashes, widgetSrcList);
        }
    }

    public void verifyResources(final Map<String, String> storedHashes, List<String> resources) {
        for (String resource : resources) {
                /**
                 * this will replace a prefix like:
                 * $(contextRoot)/my/widget1 -> backbase/my/widget1
                 */
                if (resource.contains("$(contextRoot)")) {
                    // The first slash anywhere in what remains becomes backbase/, so
                    // $(contextRoot)/my/widget1/index.html becomes backbase/my/widget1/index.html
                    // before the suffix is cut.
                    resource = resource.replace("$(contextRoot)", "").replaceFirst("\\/", "backbase/");
                }

                /**
                 * this will remove a suffix like:
                 * my/widget1/index.html -> my/widget1
                 */
                String pureResourceName = resource.split("/index.html")[0];
                // Everything from the first /index.html on has been discarded, and the remaining
                // path acts as a prefix covering all files under it.
                this.verifyResource(storedHashes, pureResourceName);
        }
    }

    public void verifyResource(final Map<String, String> storedHashes, String resourceName) {
        if (storedHashes != null) {

            // First pass only counts matching entries and blocks until the count is ready; the
            // cast is needed because the raw Func1 filter leaves the result untyped.
            final int size = (Integer) Observable.from(storedHashes.entrySet())
                    .filter(new PrefixFilter(this, resourceName))
                    .count().toBlocking().single();

            if (size == 0) {
                // A prefix with no stored hash at all is reported as a failure rather than passed.
                errorHandler.handleFailure(
                        new Response(
                                "File " + resourceName + " has not known stored hash. Security compromised",
                                ErrorCodes.HASH_MISMATCH));
            } else {
                try {
                    // Second pass hashes every matching entry; the HashMismatchException thrown
                    // from HashSubscriber.onCompleted comes out of subscribe wrapped in
                    // OnCompletedFailedException, whose cause holds the message.
                    Observable.from(storedHashes.entrySet())
                            .filter(new PrefixFilter(this, resourceName))
                            .subscribe(new HashSubscriber());
                } catch (OnCompletedFailedException e) {
                    errorHandler.handleFailure(new Response(e.getCause().getMessage(), ErrorCodes.HASH_MISMATCH));
                    BBLogger.error(logTag, e);
                }
            }
        }
    }

    /**
     * Verifies the SHA-512 digest of an asset file against the expected hex hash.
     *
     * @param resourceName the asset path of the file
     * @param hashString   the expected SHA-512 hash as a hex string
     * @throws HashMismatchException if the digest does not match or the file cannot be read
     */
    void verifyFileHash(String resourceName, String hashString) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-512");

        try (InputStream fis = assets.open(resourceName)) {
            int n = 0;
            byte[] buffer = new byte[1024];
            while (n != -1) {
                n = fis.read(buffer);
                if (n != -1) {
                    md.update(buffer, 0, n);
                }
            }

            //compare the hex form of the digest with the expected hash
            byte[] digestedBytes = md.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digestedBytes) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, giving
                // zero-padded lowercase hex: byte 0x0a gives 10a then 0a, byte -1 gives 1ff then
                // ff.
                stringBuilder.append(Integer.toString(
                        (b & 0xff) + 0x100, 16).substring(1));
            }

            String currentDigestedString = stringBuilder.toString();
            // Comparison is exact and case-sensitive, so the stored hash must be the lowercase hex
            // digest of the whole file.
            if (!currentDigestedString.equals(hashString)) {
                throw new HashMismatchException("File " + resourceName + " compromised. Hashes doesn't match");
            }
        } catch (IOException e) {
            BBLogger.error(logTag, e);
            // An unreadable or missing file counts as a mismatch; HashMismatchException is
            // unchecked, since the throws clause lists only NoSuchAlgorithmException.
            throw new HashMismatchException("File " + resourceName + " could not be read. Hash cannot be verified");
        }
    }

    /**
     * Collects results for one prefix; each mismatch overwrites mismatchMessage, so only the last
     * one reaches onCompleted.
     */
    class HashSubscriber extends Subscriber {
        String mismatchMessage = null;

        private HashSubscriber() {
        }

        @Override
        public void onCompleted() {
            if (mismatchMessage != null) {
                throw new HashMismatchException(mismatchMessage);
            }
        }

        @Override
        public void onError(Throwable e) {
            // ignore
        }

        @Override
        public void onNext(Object o) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) o;
            // Only keys containing a dot are hashed; other entries under the prefix are skipped.
            if (entry.getKey().contains(".")) {
                try {
                    // Calls through the outer instance, so a subclass override of verifyFileHash
                    // runs here.
                    verifyFileHash(entry.getKey(), entry.getValue());
                } catch (NoSuchAlgorithmException e) {
                    BBLogger.error(logTag, e);
                } catch (HashMismatchException e) {
                    mismatchMessage = e.getMessage();
                    BBLogger.error(logTag, e);
                }
            }
        }
    }

    public interface SecurityVerifierListener {
        void handleFailure(Response response);
    }
}
