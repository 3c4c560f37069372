/*
 * Converts a book search candidate of 21 elements to and from a kotlinx.serialization format. A
 * static block builds one descriptor that lists the element names in a fixed order. deserialize,
 * serialize and childSerializers all address elements by that order's index, so the three must
 * stay in step with it. Decoding gathers element values into locals and a presence bitmask, then
 * makes one constructor call. Encoding walks the elements in index order and writes each one when
 * the w check on the encoder object passes or the value differs from its default.
 */
package com.valsanor.reader.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.api.dto.BookSearchCandidateDto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import S2.s_2;

import e2.c_2;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class BookSearchCandidateDto$$serializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared above the static block, and Java runs static initializers in textual
     * order, so it is already set when the block hands it to the descriptor; placed below the
     * block, it would be handed in as null.
     */
    public static final BookSearchCandidateDto$$serializer INSTANCE = new BookSearchCandidateDto$$serializer();
    /**
     * Built once in the static block and shared by every call; its element indices are the numbers
     * used in deserialize, serialize and childSerializers.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The 21 is the element count and must equal the number of addElement calls that follow;
        // the string is the serial name recorded in the descriptor.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.BookSearchCandidateDto", BookSearchCandidateDto$$serializer.INSTANCE, 21);
        // The true flag marks the element optional, so input may leave it out; each element here
        // is registered that way, and the order of these calls fixes indices 0 to 20.
        generatedDescriptor.addElement("id", true);
        generatedDescriptor.addElement("url", true);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("author", true);
        generatedDescriptor.addElement("sourceId", true);
        generatedDescriptor.addElement("sourceName", true);
        generatedDescriptor.addElement("desc", true);
        generatedDescriptor.addElement("lastChapter", true);
        generatedDescriptor.addElement("score", true);
        generatedDescriptor.addElement("memoryScore", true);
        generatedDescriptor.addElement("chapters", true);
        generatedDescriptor.addElement("firstChapterTitle", true);
        generatedDescriptor.addElement("firstChapterWords", true);
        generatedDescriptor.addElement("verified", true);
        generatedDescriptor.addElement("verifyError", true);
        generatedDescriptor.addElement("mismatched", true);
        generatedDescriptor.addElement("likelyPreview", true);
        generatedDescriptor.addElement("antiPiracy", true);
        generatedDescriptor.addElement("antiPiracySuspect", true);
        generatedDescriptor.addElement("antiPiracyReason", true);
        generatedDescriptor.addElement("disabled", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Every element read goes through this composite decoder, which is closed by endStructure
        // only after the loop finishes.
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        String firstChapterTitle = null;
        // each set bit marks an element that was present in the input
        int mask = 0;
        // An element missing from the input leaves its local at the start value set here (0,
        // false, 0.0 or null) and its mask bit clear; the string locals start as null, not as "".
        int chapters = 0;
        int firstChapterWords = 0;
        boolean verified = false;
        boolean mismatched = false;
        boolean likelyPreview = false;
        boolean antiPiracy = false;
        boolean antiPiracySuspect = false;
        boolean disabled = false;
        String id = null;
        String url = null;
        String title = null;
        String author = null;
        String sourceId = null;
        String sourceName = null;
        String desc = null;
        String lastChapter = null;
        String verifyError = null;
        String antiPiracyReason = null;
        double score = 0.0;
        double memoryScore = 0.0;
        // Elements may arrive in any order; a repeated element overwrites its local, and its bit
        // simply stays set.
        boolean reading = true;
        while (reading) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's end-of-structure signal and the only way out of the loop
                // without an exception.
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    // Bit i of the mask stands for element i: here 1 << 0 = 1, lastChapter at
                    // index 7 sets 128, and disabled at index 20 sets 1 << 20 = 1048576.
                    mask |= 1;
                    break;
                case 1:
                    url = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    title = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    author = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    sourceId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    sourceName = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    desc = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    lastChapter = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    score = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    memoryScore = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 9);
                    mask |= 512;
                    break;
                case 10:
                    chapters = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 10);
                    mask |= 1024;
                    break;
                case 11:
                    // The only nullable element is read through StringSerializer, with the current
                    // local passed as the previous value; a null in the input leaves
                    // firstChapterTitle null but still sets bit 2048.
                    firstChapterTitle = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, firstChapterTitle);
                    mask |= 2048;
                    break;
                case 12:
                    firstChapterWords = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 12);
                    mask |= 4096;
                    break;
                case 13:
                    verified = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 13);
                    mask |= 8192;
                    break;
                case 14:
                    verifyError = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 14);
                    mask |= 16384;
                    break;
                case 15:
                    mismatched = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 15);
                    mask |= 32768;
                    break;
                case 16:
                    likelyPreview = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 16);
                    mask |= 65536;
                    break;
                case 17:
                    antiPiracy = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 17);
                    mask |= 131072;
                    break;
                case 18:
                    antiPiracySuspect = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 18);
                    mask |= 262144;
                    break;
                case 19:
                    antiPiracyReason = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 19);
                    mask |= 524288;
                    break;
                case 20:
                    disabled = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 20);
                    mask |= 1048576;
                    break;
                default:
                    // Any index other than -1 to 20 stops decoding with UnknownFieldException
                    // before endStructure is reached.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The mask goes first, followed by the 21 values in element index order, so an absent
        // element reaches the constructor as its start value with its bit clear.
        return new BookSearchCandidateDto(mask, id, url, title, author, sourceId, sourceName, desc, lastChapter, score, memoryScore, chapters, firstChapterTitle, firstChapterWords, verified, verifyError, mismatched, likelyPreview, antiPiracy, antiPiracySuspect, antiPiracyReason, disabled);
    }

    @Override
    public void serialize(s_2 encoder, Object obj) {
        // The cast throws ClassCastException for any other type; every read below is a direct
        // field access on value.
        BookSearchCandidateDto value = (BookSearchCandidateDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        // All element writes, and the closing v call, go to the object returned here rather than
        // to encoder itself.
        s_2 compositeEncoderBeginStructure = encoder.a(serialDescriptor);
        // an element holding its default value is written only when the encoder asks for defaults
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.id, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 0, value.id);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.url, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 1, value.url);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.title, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 2, value.title);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.author, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 3, value.author);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.sourceId, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 4, value.sourceId);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.sourceName, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 5, value.sourceName);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.desc, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 6, value.desc);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.lastChapter, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 7, value.lastChapter);
        }
        // Double.compare decides the default, not ==: compare(-0.0, 0.0) is -1, so a score of -0.0
        // is written, and compare(NaN, 0.0) is 1, so NaN is written too.
        if (compositeEncoderBeginStructure.w(serialDescriptor) || Double.compare(value.score, 0.0d) != 0) {
            // element position first, then the double value itself
            compositeEncoderBeginStructure.g(serialDescriptor, 8);
            compositeEncoderBeginStructure.f(value.score);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || Double.compare(value.memoryScore, 0.0d) != 0) {
            compositeEncoderBeginStructure.g(serialDescriptor, 9);
            compositeEncoderBeginStructure.f(value.memoryScore);
        }
        // Int elements are skipped only at 0, so chapters = 0 is left out and chapters = 1 goes to
        // l, which takes the index first and the descriptor last, unlike the string and boolean
        // writes.
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.chapters != 0) {
            compositeEncoderBeginStructure.l(10, value.chapters, serialDescriptor);
        }
        // The default for firstChapterTitle is null rather than "", which matches its nullable
        // decode, so an empty title is still written.
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.firstChapterTitle != null) {
            // p receives the same StringSerializer that deserialize uses for index 11.
            compositeEncoderBeginStructure.p(serialDescriptor, 11, StringSerializer.INSTANCE, value.firstChapterTitle);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.firstChapterWords != 0) {
            compositeEncoderBeginStructure.l(12, value.firstChapterWords, serialDescriptor);
        }
        // A boolean fails the second test only when false, so verified = true is written whether
        // or not w passes.
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.verified) {
            compositeEncoderBeginStructure.c(serialDescriptor, 13, value.verified);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.verifyError, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 14, value.verifyError);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.mismatched) {
            compositeEncoderBeginStructure.c(serialDescriptor, 15, value.mismatched);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.likelyPreview) {
            compositeEncoderBeginStructure.c(serialDescriptor, 16, value.likelyPreview);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.antiPiracy) {
            compositeEncoderBeginStructure.c(serialDescriptor, 17, value.antiPiracy);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.antiPiracySuspect) {
            compositeEncoderBeginStructure.c(serialDescriptor, 18, value.antiPiracySuspect);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || !Intrinsics.areEqual(value.antiPiracyReason, "")) {
            compositeEncoderBeginStructure.u(serialDescriptor, 19, value.antiPiracyReason);
        }
        if (compositeEncoderBeginStructure.w(serialDescriptor) || value.disabled) {
            compositeEncoderBeginStructure.c(serialDescriptor, 20, value.disabled);
        }
        // v is called once, after the last element, on the same object that a returned.
        compositeEncoderBeginStructure.v(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 11 gets the result of C applied to StringSerializer, while the other ten string
        // elements use StringSerializer directly.
        KSerializer kSerializerNullable = k3.b_2.C(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // Array position is the element index: eight strings, two doubles, an int, the index 11
        // entry, an int, then the boolean and string elements up to index 20, which makes 21
        // entries.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, doubleSerializer, doubleSerializer, intSerializer, kSerializerNullable, intSerializer, BooleanSerializer.INSTANCE, stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, stringSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Returns the shared static descriptor, the same one that deserialize and serialize pass
        // to every element call.
        return descriptor;
    }
}
