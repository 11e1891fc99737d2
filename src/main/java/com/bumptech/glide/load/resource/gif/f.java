package com.bumptech.glide.load.resource.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.NullEncoder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * Loads decoded frames one at a time and shows each when its due time comes. The frame on screen
 * is kept in current, and the frame it replaces is handed to Glide.clear.
 */
class f {
    // frame decoder
    private final GifDecoder b;
    private final Handler c;
    // running
    private boolean d = false;
    // a frame load is in progress
    private boolean e = false;
    // cleared
    private boolean h = false;
    private GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> f_3;
    private final FrameCallback callback;
    // frame currently shown
    private DelayTarget current;

    public interface FrameCallback {
        void onFrameReady(int index);
    }

    f(FrameCallback callback, GifDecoder decoder, Handler handler, GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder) {
        // With no handler given, one is built on the main looper with callback c. Frame delivery
        // and the Glide.clear hand-off then both run on the main thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new FrameLoaderCallback());
        }
        this.callback = callback;
        this.b = decoder;
        this.c = handler;
        this.f_3 = requestBuilder;
    }

    public f(Context context, FrameCallback callback, GifDecoder decoder, int width, int height) {
        this(callback, decoder, null, a(context, decoder, width, height, Glide.get(context).getBitmapPool()));
    }

    public void setFrameTransformation(Transformation<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        this.f_3 = this.f_3.transform(transformation);
    }

    public void start() {
        // A second call while running starts no new load. It does clear h, so frames delivered
        // from now on are shown again.
        if (!this.d) {
            this.d = true;
            this.h = false;
            loadNextFrame();
        }
    }

    public void stop() {
        this.d = false;
    }

    public void clear() {
        stop();
        if (this.current != null) {
            Glide.clear(this.current);
            this.current = null;
        }
        // Set after current is dropped, so a frame that arrives later goes to Glide.clear instead of being
        // shown.
        this.h = true;
    }

    public Bitmap getCurrentFrame() {
        if (this.current != null) {
            return this.current.getResource();
        }
        return null;
    }

    private static GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> a(Context context, GifDecoder decoder, int width, int height, BitmapPool bitmapPool) {
        GifFrameResourceDecoder frameDecoder = new GifFrameResourceDecoder(bitmapPool);
        GifFrameModelLoader gifLoader = new GifFrameModelLoader();
        Encoder<GifDecoder> sourceEncoder = NullEncoder.get();
        return Glide.with(context).using(gifLoader, GifDecoder.class).load(decoder).as(Bitmap.class).sourceEncoder(sourceEncoder)
                .decoder(frameDecoder).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).override(width, height);
    }

    private void loadNextFrame() {
        // At most one load is in flight at a time. e is cleared only in onFrameReady(DelayTarget), once the pending
        // frame has arrived.
        if (this.d && !this.e) {
            this.e = true;
            this.b.advance();
            // The due time is read after this.b.advance(). For example, at uptime 10000 with this.b.getNextDelay()
            // returning 100, the frame is due at 10100.
            long targetTime = SystemClock.uptimeMillis() + this.b.getNextDelay();
            DelayTarget target = new DelayTarget(this.c, this.b.getCurrentFrameIndex(), targetTime);
            // A fresh d is used for every request. Two d instances are equal only when they share
            // a UUID, so no two requests carry equal d values.
            this.f_3.signature(new FrameSignature()).into(target);
        }
    }

    /**
     * Runs when a frame's due time comes (message 1). current is replaced before the old frame is sent
     * out with message 2, so getCurrentFrame() never returns a frame that has already been handed off.
     */
    void onFrameReady(DelayTarget frame) {
        if (this.h) {
            this.c.obtainMessage(2, frame).sendToTarget();
            return;
        }
        DelayTarget previous = this.current;
        this.current = frame;
        this.callback.onFrameReady(frame.b);
        if (previous != null) {
            this.c.obtainMessage(2, previous).sendToTarget();
        }
        // Must be cleared before e(), or the next load would never start.
        this.e = false;
        loadNextFrame();
    }

    private class FrameLoaderCallback implements Handler.Callback {
        private FrameLoaderCallback() {
        }

        @Override // android.os.Handler.Callback
        public boolean handleMessage(Message msg) {
            // what 1 means a frame is due. what 2 hands the frame to Glide.clear. Any other value is
            // left unhandled.
            if (msg.what == 1) {
                DelayTarget target = (DelayTarget) msg.obj;
                f.this.onFrameReady(target);
                return true;
            } else if (msg.what != 2) {
                return false;
            } else {
                Glide.clear((DelayTarget) msg.obj);
                return false;
            }
        }
    }

    /**
     * Receives one decoded frame and holds it until uptime c, tagged with its index b.
     */
    static class DelayTarget extends SimpleTarget<Bitmap> {
        private Bitmap d;
        private final Handler a;
        // frame index
        private final int b;
        // uptime at which the frame is due
        private final long c;

        public DelayTarget(Handler handler, int index, long targetTime) {
            this.a = handler;
            this.b = index;
            this.c = targetTime;
        }

        public Bitmap getResource() {
            return this.d;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
            this.d = resource;
            Message msg = this.a.obtainMessage(1, this);
            // Delivery waits for uptime c rather than happening on decode. A decode that finishes
            // late is delivered at once.
            this.a.sendMessageAtTime(msg, this.c);
        }
    }

    static class FrameSignature implements Key {
        private final UUID a;

        public FrameSignature() {
            this(UUID.randomUUID());
        }

        FrameSignature(UUID uuid) {
            this.a = uuid;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof FrameSignature) {
                FrameSignature other = (FrameSignature) o;
                return other.a.equals(this.a);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.a.hashCode();
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            throw new UnsupportedOperationException("Not implemented");
        }
    }
}
