/*
 * Holds the settings for one connection: a host, a path, a numeric code, an enabled flag and a
 * label. Instances are normally made by filling a nested Builder through its chained with-methods
 * and then calling build, which copies every builder field into a new settings object. The setters
 * can still change the object after it is built. Its toString joins decoded text segments with
 * each field value.
 */
package app.settings.model;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class ConnectionSettings {
    public String host;
    public String path;
    /**
     * A code of -1 is what an object keeps when its builder never called withCode.
     */
    public int code = -1;
    public boolean enabled = false;
    public String label;

    /**
     * Reads the builder through its static accessors rather than its fields. Any builder change
     * made after this point does not reach the new object.
     */
    public ConnectionSettings(Builder builder) {
        code = Builder.getCode(builder);
        host = Builder.getHost(builder);
        enabled = Builder.isEnabled(builder);
        path = Builder.getPath(builder);
        label = Builder.getLabel(builder);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Each field value follows a segment decoded with its own key. Host, path and label get a
        // closing apostrophe, and a final brace ends the text.
        return "" +
                StringDecoder.decode(new byte[] {}, 183) + code + XorDecoder.decodeXor(new byte[] {}, 18) + host + '\'' +
                StringDecoder.decode(new byte[] {}, 102) + enabled + StringDecoder.decode(new byte[] {}, 121) + path + '\'' +
                StringDecoder.decode(new byte[] {}, 37) + label + '\'' +
                '}';
    }

    /**
     * Each with-method stores its value and returns this, so calls chain, and a field that is
     * never set keeps its default. The builder keeps its own copy of the same five fields.
     */
    public static class Builder {
        public String host;
        public String path;
        public int code = -1;
        public boolean enabled = false;
        public String label;

        public Builder() {
        }

        public Builder withCode(int code) {
            this.code = code;
            return this;
        }

        public Builder withLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder withHost(String host) {
            this.host = host;
            return this;
        }

        public Builder withPath(String path) {
            this.path = path;
            return this;
        }

        public Builder withEnabled(boolean enable) {
            this.enabled = enable;
            return this;
        }

        /**
         * Each call makes a separate object, so one builder can make several objects, each built
         * from its values at that moment.
         */
        public ConnectionSettings build() {
            return new ConnectionSettings(this);
        }

        /**
         * These static accessors take the builder as an argument and are what the outer
         * constructor uses. They give the same values as the instance getters further down.
         */
        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static int getCode(Builder builder) {
            return builder.code;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static String getHost(Builder builder) {
            return builder.host;
        }

        public static String getPath(Builder builder) {
            return builder.path;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getCode() {
            return code;
        }

        public String getHost() {
            return host;
        }

        public String getPath() {
            return path;
        }

        public String getLabel() {
            return label;
        }
    }


}
