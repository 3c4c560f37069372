/*
 * Converts BookDto to and from a structured form with eleven fields: six strings (id, title,
 * author, format, source, status), four ints (chapter_count, progress_chapter, progress_page,
 * is_online) and a long, created_at. Decoding reads field indices from input.e until -1 and
 * dispatches them in a switch, setting bit n of a mask for index n; the mask and all values then
 * go to the BookDto constructor. Encoding skips a field whose value equals its default unless
 * output.w returns true. The defaults are "txt" for format, "ready" for status, the empty string
 * for the other strings and zero for numbers.
 */
package com.valsanor.reader.data.api;

import M2.e_2;

import app.api.dto.BookDto;

import O2.f_2;

import P2.a_2;
import P2.b_2;

import Q2.B_2;
import Q2.H;
import Q2.O_2;
import Q2.Z_2;
import Q2.w_2;

import S2.s_2;

import e2.c_2;

import s2.k_2;

@c_2
public final class BookDto$$serializer implements w_2 {
    public static final BookDto$$serializer INSTANCE;
    private static final f_2 descriptor;

    static {
        BookDto$$serializer obj = new BookDto$$serializer();
        INSTANCE = obj;
        // The count 11 must equal the number of m calls and the length of the array from c.
        // Serialized names use snake_case while the Java fields use camelCase.
        O_2 pluginGeneratedSerialDescriptor = new O_2("com.valsanor.reader.data.api.BookDto", obj, 11);
        pluginGeneratedSerialDescriptor.m("id", true);
        pluginGeneratedSerialDescriptor.m("title", true);
        pluginGeneratedSerialDescriptor.m("author", true);
        pluginGeneratedSerialDescriptor.m("format", true);
        pluginGeneratedSerialDescriptor.m("source", true);
        pluginGeneratedSerialDescriptor.m("status", true);
        pluginGeneratedSerialDescriptor.m("chapter_count", true);
        pluginGeneratedSerialDescriptor.m("progress_chapter", true);
        pluginGeneratedSerialDescriptor.m("progress_page", true);
        pluginGeneratedSerialDescriptor.m("is_online", true);
        pluginGeneratedSerialDescriptor.m("created_at", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final M2.a_2[] c()
    {
        M2.a_2 stringSerializer = Z_2.a;
        M2.a_2 intSerializer = B_2.a;
        // Positions 0 to 5 are strings, positions 6 to 9 use B_2.a, and created_at at 10 is the
        // only field using H.a.
        return new M2.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, intSerializer, intSerializer, intSerializer, intSerializer, H.a};
    }

    @Override
    public final Object a(b_2 decoder)
    {
        int index;
        f_2 serialDescriptor = descriptor;
        a_2 input = decoder.r(serialDescriptor);
        boolean running = true;
        // One bit per field that was present in the input
        int mask = 0;
        int chapterCount = 0;
        int progressChapter = 0;
        int progressPage = 0;
        int isOnline = 0;
        String id = null;
        String title = null;
        String author = null;
        String format = null;
        String source = null;
        String status = null;
        long createdAt = 0L;

        while (running) {
            index = input.e(serialDescriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    id = input.a(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    title = input.a(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    author = input.a(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    format = input.a(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    source = input.a(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    status = input.a(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    // The four int fields at indices 6 to 9 are read with input.h, matching B_2.a
                    // in c.
                    chapterCount = input.h(serialDescriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    progressChapter = input.h(serialDescriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    progressPage = input.h(serialDescriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    isOnline = input.h(serialDescriptor, 9);
                    mask |= 512;
                    break;
                case 10:
                    // created_at is the only long: it is read with input.z and written with
                    // output.n.
                    createdAt = input.z(serialDescriptor, 10);
                    mask |= 1024;
                    break;
                default:
                    // An index outside -1 to 10 stops decoding with e_2.
                    throw new e_2(index);
            }
        }

        input.l(serialDescriptor);
        // Example: input with id, format and created_at gives mask 1 | 8 | 1024 = 1033, and a
        // fully populated object gives 2047.
        return new BookDto(mask, id, title, author, format, source, status, chapterCount, progressChapter, progressPage, isOnline, createdAt);
    }

    @Override
    public final void b(s_2 encoder, Object obj) {
        BookDto value = (BookDto) obj;
        k_2.f(value, "value");
        f_2 serialDescriptor = descriptor;
        s_2 output = encoder.a(serialDescriptor);
        if (output.w(serialDescriptor) || !k_2.a(value.id, "")) {
            output.u(serialDescriptor, 0, value.id);
        }
        if (output.w(serialDescriptor) || !k_2.a(value.title, "")) {
            output.u(serialDescriptor, 1, value.title);
        }
        if (output.w(serialDescriptor) || !k_2.a(value.author, "")) {
            output.u(serialDescriptor, 2, value.author);
        }
        // format is compared with "txt" rather than the empty string, so a book in "txt" format
        // omits this field unless output.w returns true.
        if (output.w(serialDescriptor) || !k_2.a(value.format, "txt")) {
            output.u(serialDescriptor, 3, value.format);
        }
        if (output.w(serialDescriptor) || !k_2.a(value.source, "")) {
            output.u(serialDescriptor, 4, value.source);
        }
        // status likewise defaults to "ready" rather than an empty string.
        if (output.w(serialDescriptor) || !k_2.a(value.status, "ready")) {
            output.u(serialDescriptor, 5, value.status);
        }
        if (output.w(serialDescriptor) || value.chapterCount != 0) {
            output.l(6, value.chapterCount, serialDescriptor);
        }
        if (output.w(serialDescriptor) || value.progressChapter != 0) {
            output.l(7, value.progressChapter, serialDescriptor);
        }
        if (output.w(serialDescriptor) || value.progressPage != 0) {
            output.l(8, value.progressPage, serialDescriptor);
        }
        // is_online is held as an int, so any nonzero value is written, not only 1.
        if (output.w(serialDescriptor) || value.isOnline != 0) {
            output.l(9, value.isOnline, serialDescriptor);
        }
        // As with the int fields, a createdAt of 0 is left out unless output.w returns true.
        if (output.w(serialDescriptor) || value.createdAt != 0L) {
            output.n(serialDescriptor, 10, value.createdAt);
        }
        output.v(serialDescriptor);
    }

    @Override
    public final f_2 d() {
        return descriptor;
    }
}
