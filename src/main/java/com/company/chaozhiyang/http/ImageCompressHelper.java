/*
 * Compresses images to JPEG at quality 50 with the Compressor library, one file at a time, as a
 * blocking batch, as an asynchronous batch reported to a listener, or as a multipart part for
 * upload. The single INSTANCE holds the state these paths share: a Compressor, which batch calls
 * replace and single-file calls create lazily, and a thread-safe set of tracked output files. The
 * two delete methods only touch files in that set, and getCompressFilesSize sums them, so a file
 * counts for cleanup only once a tracking path has added it.
 */
package com.company.chaozhiyang.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.company.chaozhiyang.common.MyApplication;

import id.zelory.compressor.Compressor;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

public enum ImageCompressHelper {
    INSTANCE;
    public static final String TAG = ImageCompressHelper.class.getSimpleName();
    /**
     * Caps how many compressions compressImagesAsync runs at once. With 20 URIs, at most 9 run
     * together; with 3 URIs, all 3 run.
     */
    public static final int MAX_CONCURRENT = 9;
    /**
     * Set by compressImages and compressImagesAsync; compressImage and
     * compressImageForMultipartAsObservable make one for the app when none is set yet.
     */
    private Compressor compressor;
    /**
     * Written from the main thread and from io threads, so the set is wrapped to lock each call.
     * That wrapper does not cover iteration, so any loop over the set must hold the set's own
     * lock, as the removal and size methods do.
     */
    private final Set<File> compressedFiles = Collections.synchronizedSet(new HashSet<File>());

    private static Compressor getNewCompressor(Context context) {
        return new Compressor(context).setQuality(50).setCompressFormat(Bitmap.CompressFormat.JPEG);
    }

    public File compressImage(@NonNull Uri imageUri, Context context) {
        final String path = UriHelper.getRealPathFromUri(imageUri, context);
        return compressImage(path);
    }

    public File compressImage(@NonNull String path) {
        return compressImage(new File(path));
    }

    /**
     * Blocks the calling thread and returns null instead of throwing on IOException. The output is
     * never added to compressedFiles, so recycleCompressedImages skips it.
     */
    public File compressImage(@NonNull File image) {
        File compressed = null;
        if (compressor == null) {
            compressor = getNewCompressor(MyApplication.getInstance());
        }
        try {
            compressed = compressor.compressToFile(image);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressed;
    }

    public List<File> compressImages(List<Uri> uriList, Context context) {
        List<File> fileList = new ArrayList<>();
        // The compressor is replaced before the null check, so even a null list swaps the shared
        // compressor.
        INSTANCE.compressor = getNewCompressor(context);
        if (uriList == null) {
            return fileList;
        }
        // A single try wraps the whole loop, so the first IOException ends it. The files
        // compressed before the failure are returned, already tracked. For example, with five URIs
        // failing on the third, two files come back.
        try {
            for (Uri uri : uriList) {
                File input = new File(UriHelper.getRealPathFromUri(uri, context));
                File compressed = INSTANCE.compressor.compressToFile(input);
                fileList.add(compressed);
                INSTANCE.compressedFiles.add(compressed);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileList;
    }

    public interface OnImageCompressListener {
        void onFinish(List<File> compressedImageFiles);

        void onFailure(Throwable throwable);
    }

    /**
     * Returns at once: compression runs on io threads and the listener is called on the main
     * thread. A null or empty list is handled differently: onFinish gets an empty list right away,
     * on the caller's thread.
     */
    public static void compressImagesAsync(final Context context, List<Uri> uriList, @NonNull final OnImageCompressListener listener) {
        INSTANCE.compressor = getNewCompressor(context);
        if (uriList == null || uriList.isEmpty()) {
            listener.onFinish(Collections.<File>emptyList());
            return;
        }
        int concurrent = uriList.size();
        if (concurrent > MAX_CONCURRENT) {
            concurrent = MAX_CONCURRENT;
        } else if (concurrent <= 0) {
            concurrent = 1;
        }
        // concatMapEager runs up to concurrent compressions at a time but emits their files in
        // uriList order, so the result lines up index by index with the input. toList waits for
        // all of them; if any one fails, onFailure gets that error and none of the finished files
        // are tracked.
        Flowable.fromIterable(uriList).concatMapEager(new Function<Uri, Flowable<File>>() {
            @Override
            public Flowable<File> apply(Uri uri) throws Exception {
                // The shared compressor is read as each URI is mapped, so a compressor installed
                // by a later batch call is used for URIs not yet mapped.
                File input = new File(UriHelper.getRealPathFromUri(uri, context));
                return INSTANCE.compressor.compressToFileAsFlowable(input).subscribeOn(Schedulers.io());
            }
        }, concurrent, 1).toList().doAfterSuccess(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Exception {
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Exception {
                // Registered first, so a recycle made inside onFinish deletes them.
                INSTANCE.compressedFiles.addAll(files);
                listener.onFinish(files);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                listener.onFailure(throwable);
            }
        });
    }

    /**
     * Each compressed file is registered for cleanup before it is wrapped as a form-data part
     * named 'name'.
     */
    public static Observable<MultipartBody.Part> compressImageForMultipartAsObservable(File file, final String name) {
        if (INSTANCE.compressor == null) {
            INSTANCE.compressor = getNewCompressor(MyApplication.getInstance());
        }
        // Nothing runs until the Observable is subscribed. The compressed file is tracked as soon
        // as it exists and is then sent as one part named after that file. A compression error
        // goes to the subscriber's onError.
        return INSTANCE.compressor.compressToFileAsFlowable(file)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<File, Publisher<MultipartBody.Part>>() {
                    @Override
                    public Publisher<MultipartBody.Part> apply(File file) throws Exception {
                        INSTANCE.compressedFiles.add(file);
                        return Flowable.just(MultipartBody.Part.createFormData(name, file.getName(),
                                RequestBody.create(MediaType.parse("multipart/form-data"), file))).subscribeOn(Schedulers.io());
                    }
                }).toObservable();
    }

    private static final int _100K = 100 * 1024;

    /**
     * Skips any file not in compressedFiles, so source images and untracked outputs are never
     * deleted here. An entry is removed only when its delete succeeds, so a file that cannot be
     * deleted stays tracked and still counts in getCompressFilesSize.
     */
    public static void recycleCompressedImages(List<File> compressedImages) {
        if (compressedImages == null || compressedImages.isEmpty()) {
            return;
        }
        for (File compressed : compressedImages) {
            if (!INSTANCE.compressedFiles.contains(compressed)) {
                continue;
            }
            if (compressed.delete()) {
                INSTANCE.compressedFiles.remove(compressed);
            }
        }
    }

    /**
     * Deletes every tracked file. Entries whose file is already gone are dropped, and entries
     * whose delete fails stay in the set.
     */
    @Deprecated
    public void removeAllCompressedFiles() {
        // Locks the set itself, so adds made through the synchronized set wait for the iteration.
        synchronized (INSTANCE.compressedFiles) {
            Iterator<File> iterator = INSTANCE.compressedFiles.iterator();
            while (iterator.hasNext()) {
                File compressedFile = iterator.next();
                if (compressedFile.exists()) {
                    if (compressedFile.delete()) {
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Drops entries that no longer exist or are directories while summing sizes, holding the set's
     * lock. Exceptions are swallowed, so the result may be a partial sum.
     */
    public static long getCompressFilesSize() {
        long size = 0;
        try {
            synchronized (INSTANCE.compressedFiles) {
                Iterator<File> iterator = INSTANCE.compressedFiles.iterator();
                while (iterator.hasNext()) {
                    File compressedFile = iterator.next();
                    if (!compressedFile.exists() || compressedFile.isDirectory()) {
                        iterator.remove();
                        continue;
                    }
                    size += compressedFile.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return size;
    }

}
