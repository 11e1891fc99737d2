package com.bumptech.glide.load.resource.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.c_2;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * Loads decoded frames one at a time and shows each when its due time comes. The frame on screen
 * is kept in g, and the frame it replaces is handed to g_2.a.
 */
class f {
    // frame decoder
    private final com.bumptech.glide.b.a_2 b;
    private final Handler c;
    // running
    private boolean d = false;
    // a frame load is in progress
    private boolean e = false;
    // cleared
    private boolean h = false;
    private e_2<com.bumptech.glide.b.a_2, com.bumptech.glide.b.a_2, Bitmap, Bitmap> f_3;
    private final b_2 a;
    // frame currently shown
    private a_2 g;

    public interface b_2 {
        void b(int index);
    }

    f(b_2 callback, com.bumptech.glide.b.a_2 decoder, Handler handler, e_2<com.bumptech.glide.b.a_2, com.bumptech.glide.b.a_2, Bitmap, Bitmap> requestBuilder) {
        // With no handler given, one is built on the main looper with callback c. Frame delivery
        // and the g_2.a hand-off then both run on the main thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new c());
        }
        this.a = callback;
        this.b = decoder;
        this.c = handler;
        this.f_3 = requestBuilder;
    }

    public f(Context context, b_2 callback, com.bumptech.glide.b.a_2 decoder, int width, int height) {
        this(callback, decoder, null, a(context, decoder, width, height, g_2.a(context).a()));
    }

    public void a(com.bumptech.glide.load.g<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        this.f_3 = this.f_3.b(new com.bumptech.glide.load.g[]{transformation});
    }

    public void a() {
        // A second call while running starts no new load. It does clear h, so frames delivered
        // from now on are shown again.
        if (!this.d) {
            this.d = true;
            this.h = false;
            e();
        }
    }

    public void b() {
        this.d = false;
    }

    public void c() {
        b();
        if (this.g != null) {
            g_2.a(this.g);
            this.g = null;
        }
        // Set after g is dropped, so a frame that arrives later goes to g_2.a instead of being
        // shown.
        this.h = true;
    }

    public Bitmap d() {
        if (this.g != null) {
            return this.g.a();
        }
        return null;
    }

    private static e_2<com.bumptech.glide.b.a_2, com.bumptech.glide.b.a_2, Bitmap, Bitmap> a(Context context, com.bumptech.glide.b.a_2 decoder, int width, int height, com.bumptech.glide.load.b.a.c bitmapPool) {
        h bitmapTransform = new h(bitmapPool);
        g gifLoader = new g();
        com.bumptech.glide.load.b_2 resourceOption = com.bumptech.glide.load.resource.a_2.b();
        return g_2.b(context).a(gifLoader, com.bumptech.glide.b.a_2.class).a(decoder).a(Bitmap.class).b(resourceOption).b(bitmapTransform).b(true).b(com.bumptech.glide.load.b.b_2.NONE).b(width, height);
    }

    private void e() {
        // At most one load is in flight at a time. e is cleared only in a(a_2), once the pending
        // frame has arrived.
        if (this.d && !this.e) {
            this.e = true;
            this.b.a();
            // The due time is read after this.b.a(). For example, at uptime 10000 with this.b.b()
            // returning 100, the frame is due at 10100.
            long targetTime = SystemClock.uptimeMillis() + this.b.b();
            a_2 target = new a_2(this.c, this.b.d(), targetTime);
            // A fresh d is used for every request. Two d instances are equal only when they share
            // a UUID, so no two requests carry equal d values.
            this.f_3.b(new d()).a(target);
        }
    }

    /**
     * Runs when a frame's due time comes (message 1). g is replaced before the old frame is sent
     * out with message 2, so d() never returns a frame that has already been handed off.
     */
    void a(a_2 frame) {
        if (this.h) {
            this.c.obtainMessage(2, frame).sendToTarget();
            return;
        }
        a_2 previous = this.g;
        this.g = frame;
        this.a.b(frame.b);
        if (previous != null) {
            this.c.obtainMessage(2, previous).sendToTarget();
        }
        // Must be cleared before e(), or the next load would never start.
        this.e = false;
        e();
    }

    private class c implements Handler.Callback {
        private c() {
        }

        @Override // android.os.Handler.Callback
        public boolean handleMessage(Message msg) {
            // what 1 means a frame is due. what 2 hands the frame to g_2.a. Any other value is
            // left unhandled.
            if (msg.what == 1) {
                a_2 target = (a_2) msg.obj;
                f.this.a(target);
                return true;
            } else if (msg.what != 2) {
                return false;
            } else {
                g_2.a((a_2) msg.obj);
                return false;
            }
        }
    }

    /**
     * Receives one decoded frame and holds it until uptime c, tagged with its index b.
     */
    static class a_2 extends com.bumptech.glide.f.b.g<Bitmap> {
        private Bitmap d;
        private final Handler a;
        // frame index
        private final int b;
        // uptime at which the frame is due
        private final long c;

        public a_2(Handler handler, int index, long targetTime) {
            this.a = handler;
            this.b = index;
            this.c = targetTime;
        }

        public Bitmap a() {
            return this.d;
        }

        @Override
        public void a(Bitmap resource, com.bumptech.glide.f.a.c<? super Bitmap> animation) {
            this.d = resource;
            Message msg = this.a.obtainMessage(1, this);
            // Delivery waits for uptime c rather than happening on decode. A decode that finishes
            // late is delivered at once.
            this.a.sendMessageAtTime(msg, this.c);
        }
    }

    static class d implements c_2 {
        private final UUID a;

        public d() {
            this(UUID.randomUUID());
        }

        d(UUID uuid) {
            this.a = uuid;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof d) {
                d other = (d) o;
                return other.a.equals(this.a);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.a.hashCode();
        }

        @Override
        public void a(MessageDigest messageDigest) {
            throw new UnsupportedOperationException("Not implemented");
        }
    }
}
