package app.gif;

import java.nio.ByteBuffer;

/**
 * A GIF as a resource holds it: its state's frame loader has the decoder, whose data is the
 * encoded GIF.
 */
public final class GifImage {
    public final State state;

    /**
     * The buffer is kept, not copied, so the decoder shares its position and limit with the
     * caller.
     */
    public GifImage(ByteBuffer data) {
        this.state = new State(new Loader(new Decoder(data)));
    }

    public static final class State {
        public final Loader loader;

        public State(Loader loader) {
            this.loader = loader;
        }
    }

    public static final class Loader {
        public final Decoder decoder;

        public Loader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    public static final class Decoder {
        public final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}
