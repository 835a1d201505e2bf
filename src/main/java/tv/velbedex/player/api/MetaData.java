/*
 * Immutable, serializable value describing media: an optional title, tagline, user name, URL and a
 * Long mediaDate, plus an adFree flag. equals and hashCode use all six fields and are null-safe
 * for every field except adFree.
 */
package tv.velbedex.player.api;

import java.io.Serializable;

import javax.annotation.Nullable;

public final class MetaData implements Serializable {
    @Nullable
    public final String title;

    @Nullable
    public final String tagline;

    @Nullable
    public final String userName;

    @Nullable
    public final String url;

    @Nullable
    public final Long mediaDate;

    public final Boolean adFree;

    public MetaData(@Nullable final String title,
                    @Nullable final String tagline,
                    @Nullable final String userName,
                    @Nullable final String url,
                    @Nullable final Long mediaDate,
                    final Boolean adFree) {
        this.title = title;
        this.tagline = tagline;
        this.userName = userName;
        this.url = url;
        this.mediaDate = mediaDate;
        this.adFree = adFree;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o != null && getClass() == o.getClass()) {
            final MetaData metaData = (MetaData) o;
            // adFree is compared first; each other field matches when equal or null on both sides.
            // The field order differs from hashCode, which does not affect the contract.
            return adFree.equals(metaData.adFree) &&
                    (mediaDate != null ? mediaDate.equals(metaData.mediaDate) : metaData.mediaDate == null) &&
                    (tagline != null ? tagline.equals(metaData.tagline) : metaData.tagline == null) &&
                    (title != null ? title.equals(metaData.title) : metaData.title == null) &&
                    (url != null ? url.equals(metaData.url) : metaData.url == null) &&
                    (userName != null ? userName.equals(metaData.userName) : metaData.userName == null);

        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Null fields add 0; each step multiplies the running result by 31 before adding the next
        // field's hash.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (tagline != null ? tagline.hashCode() : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (mediaDate != null ? mediaDate.hashCode() : 0);
        result = 31 * result + adFree.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Strings are wrapped in single quotes; mediaDate and adFree are printed bare.
        final StringBuilder sb = new StringBuilder();
        sb.append("MetaData");
        sb.append("{title='").append(title).append('\'');
        sb.append(", tagline='").append(tagline).append('\'');
        sb.append(", userName='").append(userName).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", mediaDate=").append(mediaDate);
        sb.append(", adFree=").append(adFree);
        sb.append('}');
        return sb.toString();
    }
}
