/*
 * Plain record of seven text fields describing a profile, each reachable directly or through its
 * getter and setter.
 */
package app.settings.model;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

/**
 * No field has a default or is checked, so each one stays null until it is set.
 */
public class UserProfile {
    public String title;
    public String author;
    public String subtitle;
    public String summary;
    public String category;
    public String url;
    public String rating;

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCategory() {
        return category;
    }

    public String getRating() {
        return rating;
    }

    public String getAuthor() {
        return author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        // Fields are printed in a fixed order that differs from their declaration: author, url,
        // summary, category, rating, subtitle and then title. Each value is preceded by its own
        // decoded segment and followed by an apostrophe.
        return "" +
                XorDecoder.decodeXor(new byte[] {}, 211) + author + '\'' +
                StringDecoder.decode(new byte[] {}, 65) + url + '\'' +
                XorDecoder.decodeXor(new byte[] {}, 89) + summary + '\'' +
                XorDecoder.decodeXor(new byte[] {}, 69) + category + '\'' +
                XorDecoder.decodeXor(new byte[] {}, 174) + rating + '\'' +
                StringDecoder.decode(new byte[] {}, 181) + subtitle + '\'' +
                XorDecoder.decodeXor(new byte[] {}, 207) + title + '\'' +
                '}';
    }


}
