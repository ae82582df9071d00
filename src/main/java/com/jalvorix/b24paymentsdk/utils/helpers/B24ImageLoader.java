/*
 * Loads remote bitmaps for ImageViews through three layers: a memory LruCache, a directory of
 * files named by SHA-256 hash, and an OkHttp download. Every result is delivered through the
 * Poster, which is the main thread by default. image() checks memory on the caller's thread, then
 * moves to the IO pool for the disk read, and only on a miss calls enqueueDownload. That method's
 * inFlight map lets one doDownload serve every waiter for the same URL. Each disk entry is an
 * .img/.meta pair: the meta's first line holds the download time used by isStale, while the
 * image's mtime, bumped by touch, drives the LRU eviction in performMaintenance.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Image loader for the SDK checkout UI (network logos):
 * <ul>
 *   <li>Three-tier cache: in-memory → on-disk → network.</li>
 *   <li>Disk TTL (30-day max age on {@code downloadedAt}); stale entries are served and
 *       refreshed in the background.</li>
 *   <li>Concurrent dedup: parallel calls for the same URL share one network fetch.</li>
 *   <li>Prefetch with hard timeout; safe to call before rendering.</li>
 *   <li>An SDK version change purges the cache directory.</li>
 *   <li>{@link #clearCache()} for explicit eviction.</li>
 * </ul>
 *
 * <p>Failures are intentionally NOT cached — failed URLs re-fetch on every call.</p>
 */
public final class B24ImageLoader {

    /** Callback for receiving the loaded bitmap (or null on failure). */
    public interface Callback<T> {
        /**
         * Always invoked through the Poster, never directly on the calling thread. The result is
         * null for a blank URL, an HTTP failure, an exception or an undecodable payload.
         */
        void onResult(T result);
    }

    private static final String TAG = "B24Image";

    // Lifecycle
    private static volatile B24ImageLoader instance;

    /** Returns the shared singleton, using the real OkHttp client and system clock. */
    @NonNull
    public static B24ImageLoader getInstance(@NonNull Context context) {
        // Double-checked locking on a volatile field, so only one instance is ever built. Only the
        // application context is kept, so passing an Activity does not pin it. The context
        // argument of later calls is ignored.
        if (instance == null) {
            synchronized (B24ImageLoader.class) {
                if (instance == null) {
                    instance = new B24ImageLoader(
                            context.getApplicationContext(),
                            defaultClient(),
                            new SystemClock()
                    );
                }
            }
        }
        return instance;
    }

    /**
     * Raises the per-host limit to 12 so that a prefetch of many logos from one host runs mostly
     * in parallel. All other client settings are OkHttp defaults.
     */
    private static OkHttpClient defaultClient() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(MAX_REQUESTS_PER_HOST);
        return new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .build();
    }

    // Configuration
    private static final String CACHE_DIR_NAME = "b24-logos";
    /**
     * The version stamp sits in the app cache root, beside the logo directory rather than inside
     * it, so deleteDiskContents (which only lists cacheDir) never removes it.
     */
    private static final String VERSION_FILE_NAME = "b24-logos.version";

    /**
     * In-memory cache size cap: 16MB byte-size budget.
     * No entry-count limit; the cache only caps on byte cost.
     */
    private static final long MEMORY_MAX_BYTES = 16L * 1024 * 1024;

    /** 30 days — cached images older than this trigger a refetch on next access. */
    private static final long MAX_AGE_MS = 30L * 24 * 60 * 60 * 1000;

    /** 30 days — disk entries unused for this long get evicted by maintenance. */
    private static final long DISK_UNUSED_TTL_MS = 30L * 24 * 60 * 60 * 1000;

    /** 50MB disk LRU cap. */
    private static final long DISK_MAX_BYTES = 50L * 1024 * 1024;

    /** Raised above OkHttp's default of 5 requests per host to speed up prefetching. */
    private static final int MAX_REQUESTS_PER_HOST = 12;

    /** Default prefetch timeout — caller can override via {@link #prefetch(List, long, Runnable)}. */
    private static final long DEFAULT_PREFETCH_TIMEOUT_MS = 3_000;

    // State
    private final OkHttpClient client;
    private final File cacheDir;
    private final File versionFile;
    /**
     * Shared by disk reads, blocking downloads and maintenance. With the default 4 threads, four
     * slow downloads can delay disk hits queued behind them.
     */
    private final Executor ioExecutor;
    private final Handler mainHandler;
    /**
     * Every callback and every memory eviction from the purge and clear paths goes through this,
     * so tests can swap the main thread for direct execution.
     */
    private final Poster poster;
    private final Decoder decoder;
    /**
     * Keyed by the raw URL string, while disk files are keyed by its hash.
     */
    private final LruCache<String, Bitmap> memory;
    /**
     * Maps a URL to the callbacks waiting on its download. A present key means a doDownload is
     * queued or running. The list may be empty when only a background refetch started it. All
     * access synchronizes on the map itself.
     */
    private final Map<String, List<Callback<Bitmap>>> inFlight = new HashMap<>();
    private final Clock clock;

    // Construction
    @VisibleForTesting
    B24ImageLoader(@NonNull Context context,
                   @NonNull OkHttpClient client,
                   @NonNull Clock clock) {
        this(context, client, clock, null, null, null);
    }

    /**
     * Test/advanced constructor. Any of {@code ioExecutor}, {@code poster}, {@code decoder}
     * may be null to use the defaults.
     */
    @VisibleForTesting
    B24ImageLoader(@NonNull Context context,
                   @NonNull OkHttpClient client,
                   @NonNull Clock clock,
                   @Nullable Executor ioExecutor,
                   @Nullable Poster poster,
                   @Nullable Decoder decoder) {
        // Taken again here because the test constructors can be handed an Activity directly.
        Context ctx = context.getApplicationContext();
        this.cacheDir = new File(ctx.getCacheDir(), CACHE_DIR_NAME);
        this.versionFile = new File(ctx.getCacheDir(), VERSION_FILE_NAME);
        // mkdirs() is cheap and idempotent; safe to call eagerly here.
        this.cacheDir.mkdirs();
        this.client = client;
        this.clock = clock;
        // The default pool is never shut down. It lives as long as the loader, which as a
        // singleton lives as long as the process.
        this.ioExecutor = ioExecutor != null
                ? ioExecutor
                : Executors.newFixedThreadPool(4);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.poster = poster != null ? poster : mainHandler::post;
        // BitmapFactory returns null for bytes it cannot decode, and both doDownload and
        // readFromDisk treat null as failure.
        this.decoder = decoder != null ? decoder : bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        // Size-cap by byte cost, not entry count.
        this.memory = new LruCache<String, Bitmap>((int) MEMORY_MAX_BYTES) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Cost is the bitmap's pixel bytes. For example, a 256x256 ARGB_8888 logo costs
                // 262,144 bytes, so about 64 of them fill the 16MB budget before the least
                // recently used are evicted.
                return value.getByteCount();
            }
        };

        // Registered on the application context, so the callbacks follow the loader for the
        // process lifetime.
        registerMemoryTrimming(ctx);
    }

    // Public API — read paths

    /** Returns the in-memory bitmap synchronously, or null if not cached. (For tests + checks.) */
    @Nullable
    public Bitmap cachedImage(@Nullable String urlString) {
        if (isBlank(urlString)) return null;
        return memory.get(urlString);
    }

    /**
     * Loads (memory → disk → network) the image for {@code urlString} and delivers it
     * on the main thread via {@code completion}. Concurrent calls for the same URL
     * share one in-flight network fetch.
     */
    public void image(@Nullable String urlString, @NonNull Callback<Bitmap> completion) {
        // Even a blank URL answers through the Poster with null, so callers can rely on the
        // callback always arriving asynchronously.
        if (isBlank(urlString)) {
            postMain(completion, null);
            return;
        }

        // hot path — memory hit skips the IO pool
        Bitmap mem = memory.get(urlString);
        // A memory hit is still posted rather than returned inline, which keeps delivery order
        // consistent with the disk and network paths.
        if (mem != null) {
            postMain(completion, mem);
            return;
        }

        // need IO — bounce to the pool to keep the caller responsive
        ioExecutor.execute(() -> {
            // Start time used only by log() to report latency.
            long start = clock.now();
            DiskEntry disk = readFromDisk(urlString);
            if (disk != null && disk.bitmap != null) {
                // Promotes the disk hit into memory and bumps its mtime, so performMaintenance
                // treats it as recently used.
                memory.put(urlString, disk.bitmap);
                touch(urlString);
                log(urlString, "disk", start);
                postMain(completion, disk.bitmap);

                // stale-while-revalidate: serve cached, kick off background refresh
                if (isStale(disk.downloadedAt)) {
                    // The caller already received the stale bitmap. The refetch overwrites disk
                    // and memory only if it succeeds; on failure the stale pair stays and is
                    // served again. If a download for this URL is already running, it joins that
                    // one instead of starting another.
                    refetch(urlString);
                }
                return;
            }

            // Reached on a disk miss or an undecodable file; joins any in-flight download for the
            // same URL.
            enqueueDownload(urlString, completion);
        });
    }

    // Public API — prefetch

    /**
     * Warms the cache for all given URLs (memory → disk → network). Deduplicates URLs
     * before fan-out. Calls {@code completion} on the main thread exactly once — fired
     * when all loads finish OR after {@code timeoutMs} (idempotent: whichever first wins).
     * A {@code null} or empty URL list completes immediately but still asynchronously
     * (posted to main, consistent with {@link #image(String, Callback)}).
     */
    public void prefetch(@Nullable List<String> urls,
                         long timeoutMs,
                         @Nullable Runnable completion) {
        // A zero or negative timeout falls back to 3000ms.
        long timeout = timeoutMs > 0 ? timeoutMs : DEFAULT_PREFETCH_TIMEOUT_MS;
        // Dedup before fan-out. For example, ["a", "a", " ", null] becomes {"a"}, so a single load
        // is counted.
        Set<String> distinct = new HashSet<>();
        if (urls != null) {
            for (String u : urls) {
                if (!isBlank(u)) distinct.add(u);
            }
        }

        // AtomicBoolean guarantees first-callback-wins between timeout and normal completion.
        AtomicBoolean fired = new AtomicBoolean(false);
        // finish may run from the timeout and from the last load; compareAndSet lets only the
        // first reach completion. With a null completion, only the flag flips.
        Runnable finish = () -> {
            if (fired.compareAndSet(false, true) && completion != null) {
                completion.run();
            }
        };

        if (distinct.isEmpty()) {
            postMain(finish);
            return;
        }

        // Posted on the main handler directly, not through the Poster. After a normal finish it
        // still runs later but does nothing, because fired is already set.
        mainHandler.postDelayed(finish, timeout);

        // For example, with 3 distinct URLs the counter goes 3→2→1→0, and the third result to
        // arrive triggers finish.
        AtomicInteger remaining = new AtomicInteger(distinct.size());
        for (String u : distinct) {
            // The bitmap is ignored, and failures count down too, so a failing URL cannot stall
            // completion past the timeout.
            image(u, value -> {
                if (remaining.decrementAndGet() == 0) {
                    finish.run();
                }
            });
        }
    }

    // Public API — maintenance

    /**
     * Drops cached logos if the SDK version differs from last launch, and writes the
     * current version. Cheap to call on every launch. Runs in the background.
     */
    public void purgeIfSdkVersionChanged() {
        ioExecutor.execute(() -> {
            String current = "1.1.34-beta-2";
            String previous = readVersion();
            // On first launch previous is null, so the cache is purged and the stamp written.
            if (current != null && !current.equals(previous)) {
                Log.d(TAG, "SDK version changed (" + previous + " -> " + current
                        + ") — purging logo cache");
                deleteDiskContents();
                // Memory is cleared on the Poster thread, while the disk delete above already ran
                // on this IO thread.
                poster.post(memory::evictAll);
                // Written only after the purge, so a crash in between leads to another purge on
                // the next call rather than a skipped one.
                writeVersion(current);
            }
        });
    }

    /**
     * Deletes disk entries unused for more than {@link #DISK_UNUSED_TTL_MS}, then evicts
     * oldest by mtime until total bytes ≤ {@link #DISK_MAX_BYTES}. Runs in the background.
     */
    public void runMaintenance() {
        ioExecutor.execute(this::performMaintenance);
    }

    /** Clears both memory and disk cache. Runs disk delete in the background. */
    public void clearCache() {
        // Memory is cleared via the Poster and disk on the IO pool, so the two clears are not
        // ordered with respect to each other.
        poster.post(memory::evictAll);
        ioExecutor.execute(this::deleteDiskContents);
    }

    /** Drops the memory cache only. Internal hook for tests (verifies disk-path recovery). */
    @VisibleForTesting
    void clearMemory() {
        memory.evictAll();
    }

    // Public API — view binding

    /**
     * Assigns {@code url} as the view's tag, renders the placeholder, then loads the
     * image asynchronously and assigns the result on the main thread —
     * but only if the view's tag still matches (view recycling guard).
     */
    public void loadInto(@NonNull ImageView imageView,
                         @Nullable String url,
                         int placeholderRes) {
        // Tag set first so every pending callback for an earlier URL on this view fails the match
        // below. A null URL clears the tag.
        imageView.setTag(url);

        // hot path — synchronous assignment skips the placeholder flash on cache hit
        Bitmap cached = cachedImage(url);
        // A synchronous memory hit avoids showing the placeholder for even one frame.
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }

        imageView.setImageResource(placeholderRes);
        image(url, bitmap -> {
            // Skips the result if the view was rebound to another URL or cancelled via
            // cancelImageLoad. For a null URL this never matches, so the placeholder stays.
            if (url != null && url.equals(imageView.getTag())) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    // On failure the placeholder is set again in case the view still shows a
                    // previous bitmap.
                    imageView.setImageResource(placeholderRes);
                }
            }
        });
    }

    /** Clears the view's tag so a pending load can no-op. */
    public static void cancelImageLoad(@Nullable ImageView imageView) {
        if (imageView != null) {
            imageView.setTag(null);
        }
    }

    // Internal — load flow

    private void enqueueDownload(@NonNull String url, @Nullable Callback<Bitmap> completion) {
        boolean isFirst;
        // Check-and-insert under one lock, so exactly one caller per URL sees isFirst and starts
        // doDownload; later ones only append.
        synchronized (inFlight) {
            List<Callback<Bitmap>> waiters = inFlight.get(url);
            if (waiters == null) {
                waiters = new ArrayList<>();
                inFlight.put(url, waiters);
                isFirst = true;
            } else {
                isFirst = false;
            }
            // A null completion (from refetch) still registers the key, so concurrent image()
            // calls join this background download.
            if (completion != null) waiters.add(completion);
        }
        if (isFirst) {
            // Submitted outside the lock so the pool never runs while the lock is held by the
            // submitter.
            ioExecutor.execute(() -> doDownload(url));
        }
    }

    private void doDownload(@NonNull String url) {
        long start = clock.now();
        Bitmap result = null;
        try {
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response and its body on every path, including decode
            // failure.
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                // Any non-2xx status or a missing body leaves result null and writes nothing to
                // disk.
                if (response.isSuccessful() && body != null) {
                    byte[] bytes = body.bytes();
                    // Decoding before writeToDisk means payloads BitmapFactory cannot read never
                    // reach the disk cache, so they are refetched on every call.
                    Bitmap bitmap = decoder.decode(bytes);
                    if (bitmap != null) {
                        writeToDisk(url, bytes);
                        memory.put(url, bitmap);
                        result = bitmap;
                        log(url, "network", start);
                    } else {
                        // bytes landed but didn't decode as a raster (likely SVG) — caller gets null
                        Log.d(TAG, name(url) + " decode-failed (non-bitmap payload, e.g. SVG)");
                    }
                } else {
                    Log.d(TAG, name(url) + " http-" + response.code());
                }
            }
        } catch (Exception e) {
            Log.d(TAG, name(url) + " failed: " + e.getMessage());
        }

        // Drain waiters under the lock; deliver outside it.
        List<Callback<Bitmap>> waiters;
        // Removing the key under the lock closes the group: callers that joined earlier get this
        // result, and any caller arriving afterwards starts a fresh download.
        synchronized (inFlight) {
            waiters = inFlight.remove(url);
        }
        if (waiters != null) {
            for (Callback<Bitmap> cb : waiters) {
                // Every waiter receives the same Bitmap instance, or null.
                postMain(cb, result);
            }
        }
    }

    private void refetch(@NonNull String url) {
        // Stale-while-revalidate: no caller waiting for the result.
        enqueueDownload(url, null);
    }

    // Internal — disk

    private static final class DiskEntry {
        @Nullable final Bitmap bitmap;
        /**
         * Zero when the meta file is missing or unreadable; see readMeta.
         */
        final long downloadedAt;
        DiskEntry(@Nullable Bitmap bitmap, long downloadedAt) {
            this.bitmap = bitmap;
            this.downloadedAt = downloadedAt;
        }
    }

    @Nullable
    private DiskEntry readFromDisk(@NonNull String url) {
        File img = imageFile(url);
        // Existence of the .img alone decides a hit; a missing .meta only makes the entry never
        // stale.
        if (!img.exists()) return null;
        byte[] bytes = readAllBytes(img);
        if (bytes == null) return null;
        Bitmap bitmap = decoder.decode(bytes);
        // Undecodable files are removed together with their meta, so the next access goes to the
        // network instead of failing on disk again.
        if (bitmap == null) {
            // corrupt or non-bitmap: delete the pair so we don't keep tripping on it;
            // the next access will refetch.
            img.delete();
            metaFile(url).delete();
            return null;
        }
        return new DiskEntry(bitmap, readMeta(url));
    }

    private void writeToDisk(@NonNull String url, @NonNull byte[] bytes) {
        // Recreates the directory in case it was removed after construction, for example by the
        // system clearing the app cache.
        cacheDir.mkdirs();
        File img = imageFile(url);
        // Overwrites any previous image for this URL, which is how a stale-while-revalidate
        // refresh replaces old content.
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(bytes);
        } catch (IOException e) {
            Log.d(TAG, name(url) + " disk-write-failed: " + e.getMessage());
            // Don't write meta if the image itself didn't land — keeps the (img, meta) pair coupled.
            img.delete();
            return;
        }
        // Only write meta after the image succeeded. Failing here just means no downloadedAt
        // record — such an entry is never treated as stale by isStale().
        try (FileOutputStream metaOut = new FileOutputStream(metaFile(url))) {
            // Record format is "<millis>\n<url>". Only the first line is read back; the URL is
            // kept for inspection.
            String record = clock.now() + "\n" + url;
            metaOut.write(record.getBytes());
        } catch (IOException e) {
            Log.d(TAG, name(url) + " meta-write-failed: " + e.getMessage());
        }
    }

    /**
     * Reads the first line of the .meta file → downloadedAt millis.
     * Subsequent lines (the original URL) are ignored.
     * Returns 0 if the file is missing or unparseable; {@link #isStale(long)} never
     * reports such an entry as stale.
     */
    private long readMeta(@NonNull String url) {
        // Works on the bytes via readAllBytes, so a missing file and a read error both yield 0.
        byte[] bytes = readAllBytes(metaFile(url));
        if (bytes == null) return 0L;
        String content = new String(bytes);
        int nl = content.indexOf('\n');
        String first = (nl >= 0) ? content.substring(0, nl) : content;
        // For example, "abc\nurl" fails to parse and yields 0, so the entry is served forever
        // without staleness refresh.
        try { return Long.parseLong(first.trim()); }
        catch (NumberFormatException e) { return 0L; }
    }

    /**
     * setLastModified's boolean result is ignored. Freshly downloaded files get their mtime from
     * the write itself, so only disk hits need this bump.
     */
    private void touch(@NonNull String url) {
        // Use image's mtime as the "last accessed" stamp — feeds the LRU eviction policy
        // in performMaintenance().
        imageFile(url).setLastModified(clock.now());
    }

    private boolean isStale(long downloadedAt) {
        // Strictly greater than: an entry aged exactly 30 days is still fresh. A downloadedAt of 0
        // is never stale.
        return downloadedAt > 0 && (clock.now() - downloadedAt) > MAX_AGE_MS;
    }

    private void performMaintenance() {
        // listFiles returns null when the directory is missing or unreadable, and maintenance then
        // does nothing.
        File[] files = cacheDir.listFiles();
        if (files == null) return;

        // First pass: drop entries unused for too long.
        long now = clock.now();
        for (File f : files) {
            // Meta files are skipped here and removed only alongside their image, so their own
            // mtime never matters.
            if (f.getName().endsWith(".meta")) continue;
            if (now - f.lastModified() > DISK_UNUSED_TTL_MS) {
                f.delete();
                // The meta name is derived by swapping the extension, which matches the pairing
                // set up by imageFile and metaFile.
                new File(f.getParentFile(), f.getName().replace(".img", ".meta")).delete();
            }
        }

        // Second pass: enforce byte cap, evict oldest by mtime.
        files = cacheDir.listFiles();
        if (files == null) return;
        List<File> images = new ArrayList<>();
        long total = 0;
        for (File f : files) {
            if (f.getName().endsWith(".img")) {
                images.add(f);
                total += f.length();
            }
        }
        // Only .img sizes count toward the cap; meta files are small and ignored.
        if (total <= DISK_MAX_BYTES) return;
        // Oldest mtime first: since touch bumps mtime on disk hits, this evicts the least recently
        // used images.
        images.sort(Comparator.comparingLong(File::lastModified));
        for (File f : images) {
            // For example, with 52MB total and the two oldest images at 1MB and 1.5MB: 52→51 is
            // still over 50, 51→49.5 stops.
            if (total <= DISK_MAX_BYTES) break;
            long size = f.length();
            f.delete();
            new File(f.getParentFile(), f.getName().replace(".img", ".meta")).delete();
            total -= size;
        }
    }

    private void deleteDiskContents() {
        // Removes every file in the logo directory, both .img and .meta, without recursing.
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        for (File f : files) f.delete();
    }

    private File imageFile(@NonNull String url) {
        // Hashing gives every URL a fixed-length, filesystem-safe name, and the shared prefix
        // keeps each .img and .meta pair matched.
        return new File(cacheDir, sha256(url) + ".img");
    }

    private File metaFile(@NonNull String url) {
        return new File(cacheDir, sha256(url) + ".meta");
    }

    // Internal — version stamp

    @Nullable
    private String readVersion() {
        byte[] bytes = readAllBytes(versionFile);
        // Trimmed so that a trailing newline in the stamp file does not count as a version change.
        return bytes == null ? null : new String(bytes).trim();
    }

    private void writeVersion(@NonNull String version) {
        // A failed write is only logged, so the next purgeIfSdkVersionChanged call purges again.
        try (FileOutputStream out = new FileOutputStream(versionFile)) {
            out.write(version.getBytes());
        } catch (IOException e) {
            Log.d(TAG, "version-write-failed: " + e.getMessage());
        }
    }

    // Internal — eviction & thread plumbing

    private void registerMemoryTrimming(@NonNull Context ctx) {
        // onTrimMemory levels from TRIM_MEMORY_RUNNING_LOW upward clear the whole cache; there is
        // no partial trim.
        ctx.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // Drop the LRU once the system reports low memory or worse.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                    memory.evictAll();
                }
            }
            @Override public void onConfigurationChanged(@NonNull Configuration newConfig) { }
            // Same full eviction as the trim path.
            @Override public void onLowMemory() { memory.evictAll(); }
        });
    }

    private void postMain(@NonNull Callback<Bitmap> cb, @Nullable Bitmap value) {
        // Wraps the value in a Runnable so the callback runs on whatever thread the Poster
        // targets.
        poster.post(() -> cb.onResult(value));
    }

    private void postMain(@NonNull Runnable r) {
        poster.post(r);
    }

    private void log(@NonNull String url, @NonNull String source, long startMs) {
        // Elapsed time uses the injected Clock, so test clocks also control the logged duration.
        Log.d(TAG, name(url) + " source=" + source + " " + (clock.now() - startMs) + "ms");
    }

    // Helpers

    private static boolean isBlank(@Nullable String s) {
        // Whitespace-only strings count as blank, so " " is never requested or cached.
        return s == null || s.trim().isEmpty();
    }

    private static String name(@NonNull String url) {
        // Strips the query and keeps the last path segment, for example "a/b/logo.png?v=2" becomes
        // "logo.png". A trailing slash such as "a/b/" returns the whole path.
        int q = url.indexOf('?');
        String path = (q >= 0) ? url.substring(0, q) : url;
        int slash = path.lastIndexOf('/');
        return (slash >= 0 && slash < path.length() - 1)
                ? path.substring(slash + 1)
                : path;
    }

    /**
     * Reads the whole file into a fresh byte[] of exactly its length.
     * Returns null on any read failure.
     */
    @Nullable
    private static byte[] readAllBytes(@NonNull File file) {
        if (!file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            // Length is sampled once. If the file shrinks during reading, EOF breaks the loop and
            // the buffer is trimmed to the bytes actually read.
            int len = (int) file.length();
            byte[] buffer = new byte[len];
            int read = 0;
            while (read < len) {
                int r = in.read(buffer, read, len - read);
                if (r < 0) break;
                read += r;
            }
            return (read == len) ? buffer : Arrays.copyOf(buffer, read);
        } catch (IOException e) {
            return null;
        }
    }

    private static String sha256(@NonNull String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Uses the platform default charset for the URL bytes; disk keys rely on that charset
            // staying the same.
            byte[] hash = digest.digest(value.getBytes());
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Each byte becomes two lowercase hex digits, masked so negative bytes work. For
                // example, 0xA3 (stored as -93) gives (b >> 4) & 0xF = 10 → 'a' and b & 0xF = 3 →
                // '3'.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            // 32 digest bytes give a 64-character name.
            return sb.toString();
        } catch (Exception e) {
            // Fallback: hex of hashCode — collision risk acceptable for a cache key.
            return Integer.toHexString(value.hashCode());
        }
    }

    // Test seams

    /** Abstracts time so tests control TTL eviction without Thread.sleep. */
    public interface Clock {
        long now();
    }

    private static final class SystemClock implements Clock {
        @Override
        public long now() {
            // Wall-clock time is persisted in meta files, so changing the device clock shifts both
            // staleness and maintenance ages.
            return System.currentTimeMillis();
        }
    }

    /**
     * Posts a completion to a thread (production: main thread; tests: caller thread for determinism).
     */
    interface Poster {
        /**
         * Each implementation must run the Runnable eventually; completions and memory evictions
         * depend on it.
         */
        void post(Runnable r);
    }

    /**
     * Decodes bytes to a {@link Bitmap} (null on failure). Abstracted so unit tests can
     * run on the JVM without the Android framework's {@link BitmapFactory}.
     */
    interface Decoder {
        /**
         * Returning null marks the payload as undecodable: the download is reported as failed and
         * the disk pair is deleted.
         */
        @Nullable Bitmap decode(byte[] data);
    }
}
