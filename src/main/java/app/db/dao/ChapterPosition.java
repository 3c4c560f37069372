package app.db.dao;

public final class ChapterPosition {
    public final int chapter;
    public final int offset;
    public final int page;

    /**
     * Arguments come as offset, chapter, page, which is not the field order.
     */
    public ChapterPosition(int offset, int chapter, int page) {
        this.page = page;
        this.offset = offset;
        this.chapter = chapter;
    }
}
