/*
 * Immutable title and author pair, built either through a masked constructor with empty-string
 * defaults or through a direct two-argument one.
 */
package app.api.dto;

public final class BookSearchRequest {
    public static final BookSearchRequestCompanion Companion = new BookSearchRequestCompanion();
    public final String title;
    public final String author;

    /**
     * Bit 1 keeps title and bit 2 keeps author; mask 1 gives the given title with an empty author.
     */
    public BookSearchRequest(int mask, String title, String author) {
        if ((mask & 1) == 0) {
            title = "";
        }
        this.title = title;
        if ((mask & 2) == 0) {
            author = "";
        }
        this.author = author;
    }

    /**
     * Applies no defaults; each argument is first passed to s2.k_2.f with its field name, then
     * stored.
     */
    public BookSearchRequest(String title, String author) {
        s2.k_2.f(title, "title");
        s2.k_2.f(author, "author");
        this.title = title;
        this.author = author;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookSearchRequest)) {
            return false;
        }
        BookSearchRequest bookSearchRequest = (BookSearchRequest) obj;
        if (!s2.k_2.a(this.title, bookSearchRequest.title)) {
            return false;
        }
        if (!s2.k_2.a(this.author, bookSearchRequest.author)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title.hashCode() * 31 plus author.hashCode(), so swapping title and author usually
        // changes the hash.
        return this.author.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BookSearchRequest(title=" + this.title + ", author=" + this.author + ")";
    }
}
