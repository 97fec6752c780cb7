/*
 * Carries the outcome of one HttpClient call, and its defaults stand for a call that produced no
 * response. HttpClient sets code, message and content, while body and time keep their initial
 * values.
 */
package app.http;

import app.text.codec.XorDecoder;

public class HttpResponse {
    public int code = 500; // 默认值500
    public byte[] body;
    public String message = "";
    public String content = "";
    public long time = 0L;

    // Getter方法
    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }

    public long getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    // Setter方法
    public void setCode(int code) {
        this.code = code;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        // Decoded labels are interleaved with the field values, and a single quote follows both
        // content and message.
        return XorDecoder.decodeXor(new byte[]{}, 217) + content + "'" +
                XorDecoder.decodeXor(new byte[]{}, 246) + code +
                XorDecoder.decodeXor(new byte[]{}, 138) + time +
                XorDecoder.decodeXor(new byte[]{}, 75) + message + '\'' +
                '}';
    }


}
