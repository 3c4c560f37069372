@file:JvmName("ReaderScreens")
@file:JvmMultifileClass

package app.ui

import app.db.dao.BookDao
import app.db.dao.ChapterMeta
import app.db.dao.replaceChapters

/** The shelf store's transaction body (ActionLambda case 0): a book's chapter list replaced. */
suspend fun sendAndPersist(dao: BookDao, bookId: String, chapters: ArrayList<ChapterMeta>) = dao.replaceChapters(bookId, chapters)
