/*
 * Converts SourceCandidateDto values to and from a structured format with kotlinx.serialization,
 * through one shared instance and a descriptor of eighteen optional elements. Decoding reads
 * elements in the order the decoder gives them, dispatching on the index in a switch. Each value
 * read sets one bit in an int mask, and the mask and all eighteen values then go to the DTO
 * constructor in index order. Encoding writes the elements in the same index order and leaves out
 * any string equal to the empty string, any false boolean and any zero int. The element types are
 * spread unevenly across the indices, so the descriptor, the child serializer array, the switch
 * cases and the encode branches must all agree index by index.
 */
package com.valsanor.reader.data.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import app.api.dto.SourceCandidateDto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.BooleanSerializer;
import Q2.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import S2.s_2;

import e2.c_2;

import kotlin.jvm.internal.Intrinsics;

@c_2
public final class SourceCandidateDto$$serializer implements GeneratedSerializer {
    public static final SourceCandidateDto$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SourceCandidateDto$$serializer sourceCandidateDto$$serializer = new SourceCandidateDto$$serializer();
        INSTANCE = sourceCandidateDto$$serializer;
        // The count 18 must equal the number of addElement calls below; the true flag on each
        // marks the element optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.valsanor.reader.data.api.SourceCandidateDto", sourceCandidateDto$$serializer, 18);
        generatedDescriptor.addElement("id", true);
        generatedDescriptor.addElement("sourceId", true);
        generatedDescriptor.addElement("sourceName", true);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("author", true);
        generatedDescriptor.addElement("bookUrl", true);
        generatedDescriptor.addElement("current", true);
        generatedDescriptor.addElement("recommended", true);
        // latestChapter (index 8) is an int, while the similarly named lastChapter (index 12) is a
        // string; the two must not be swapped in the decode and encode branches.
        generatedDescriptor.addElement("latestChapter", true);
        generatedDescriptor.addElement("behind", true);
        generatedDescriptor.addElement("appValidation", true);
        generatedDescriptor.addElement("chapterCount", true);
        generatedDescriptor.addElement("lastChapter", true);
        generatedDescriptor.addElement("score", true);
        generatedDescriptor.addElement("currentChapterWords", true);
        generatedDescriptor.addElement("lowConfidence", true);
        generatedDescriptor.addElement("verified", true);
        generatedDescriptor.addElement("warning", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // By index, strings are 0 to 5, 12 and 17; booleans are 6, 7, 9, 10, 15 and 16; ints are
        // 8, 11, 13 and 14. This order must follow the descriptor's element order exactly.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer, booleanSerializer, intSerializer, booleanSerializer, booleanSerializer, intSerializer, stringSerializer, intSerializer, intSerializer, booleanSerializer, booleanSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit i records element i, so the highest bit used is 131072 (1 << 17) and a fully
        // populated input gives 262143, well inside an int.
        int mask = 0;
        String id = null;
        String sourceId = null;
        String sourceName = null;
        String title = null;
        String author = null;
        String bookUrl = null;
        // String locals stay null, booleans false and ints zero for any element missing from the
        // input, and that element's mask bit stays clear.
        String lastChapter = null;
        String warning = null;
        boolean current = false;
        boolean recommended = false;
        boolean behind = false;
        boolean appValidation = false;
        boolean lowConfidence = false;
        boolean verified = false;
        int latestChapter = 0;
        int chapterCount = 0;
        int score = 0;
        int currentChapterWords = 0;
        while (reading) {
            // -1 ends the loop; anything outside 0 to 17 reaches the default branch and throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    sourceId = composite.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    sourceName = composite.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    title = composite.decodeStringElement(serialDescriptor, 3);
                    // For example, input holding only id, title and score sets mask to 1 | 8 |
                    // 8192 = 8201.
                    mask |= 8;
                    break;
                case 4:
                    author = composite.decodeStringElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    bookUrl = composite.decodeStringElement(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    current = composite.decodeBooleanElement(serialDescriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    recommended = composite.decodeBooleanElement(serialDescriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    latestChapter = composite.decodeIntElement(serialDescriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    behind = composite.decodeBooleanElement(serialDescriptor, 9);
                    mask |= 512;
                    break;
                case 10:
                    appValidation = composite.decodeBooleanElement(serialDescriptor, 10);
                    mask |= 1024;
                    break;
                case 11:
                    chapterCount = composite.decodeIntElement(serialDescriptor, 11);
                    mask |= 2048;
                    break;
                case 12:
                    lastChapter = composite.decodeStringElement(serialDescriptor, 12);
                    mask |= 4096;
                    break;
                case 13:
                    score = composite.decodeIntElement(serialDescriptor, 13);
                    mask |= 8192;
                    break;
                case 14:
                    currentChapterWords = composite.decodeIntElement(serialDescriptor, 14);
                    mask |= 16384;
                    break;
                case 15:
                    lowConfidence = composite.decodeBooleanElement(serialDescriptor, 15);
                    mask |= 32768;
                    break;
                case 16:
                    verified = composite.decodeBooleanElement(serialDescriptor, 16);
                    mask |= 65536;
                    break;
                case 17:
                    warning = composite.decodeStringElement(serialDescriptor, 17);
                    mask |= 131072;
                    break;
                default:
                    // An unknown index aborts decoding before endStructure is reached.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // Unlike some sibling serializers, this constructor takes the values in exact index order,
        // 0 through 17, after the mask.
        return new SourceCandidateDto(mask, id, sourceId, sourceName, title, author, bookUrl, current, recommended, latestChapter, behind, appValidation, chapterCount, lastChapter, score, currentChapterWords, lowConfidence, verified, warning);
    }

    @Override
    public final void serialize(s_2 encoder, Object value) {
        SourceCandidateDto candidate = (SourceCandidateDto) value;
        // A null value throws here before the output structure is begun.
        Intrinsics.checkNotNullParameter(candidate, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        s_2 output = encoder.beginStructure(serialDescriptor);
        // Fields still holding their default value are written only when the encoder asks for them
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(candidate.id, "")) {
            output.encodeStringElement(serialDescriptor, 0, candidate.id);
        }
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(candidate.sourceId, "")) {
            output.encodeStringElement(serialDescriptor, 1, candidate.sourceId);
        }
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(candidate.sourceName, "")) {
            output.encodeStringElement(serialDescriptor, 2, candidate.sourceName);
        }
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(candidate.title, "")) {
            output.encodeStringElement(serialDescriptor, 3, candidate.title);
        }
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(candidate.author, "")) {
            output.encodeStringElement(serialDescriptor, 4, candidate.author);
        }
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(candidate.bookUrl, "")) {
            output.encodeStringElement(serialDescriptor, 5, candidate.bookUrl);
        }
        if (output.w(serialDescriptor) || candidate.current) {
            output.encodeBooleanElement(serialDescriptor, 6, candidate.current);
        }
        if (output.w(serialDescriptor) || candidate.recommended) {
            output.encodeBooleanElement(serialDescriptor, 7, candidate.recommended);
        }
        if (output.w(serialDescriptor) || candidate.latestChapter != 0) {
            // The int elements (8, 11, 13, 14) are skipped when zero and go through a different
            // call on output than the string and boolean elements.
            output.l(8, candidate.latestChapter, serialDescriptor);
        }
        if (output.w(serialDescriptor) || candidate.behind) {
            output.encodeBooleanElement(serialDescriptor, 9, candidate.behind);
        }
        if (output.w(serialDescriptor) || candidate.appValidation) {
            output.encodeBooleanElement(serialDescriptor, 10, candidate.appValidation);
        }
        if (output.w(serialDescriptor) || candidate.chapterCount != 0) {
            output.l(11, candidate.chapterCount, serialDescriptor);
        }
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(candidate.lastChapter, "")) {
            // lastChapter is skipped when it equals the empty string, like the other string
            // elements.
            output.encodeStringElement(serialDescriptor, 12, candidate.lastChapter);
        }
        if (output.w(serialDescriptor) || candidate.score != 0) {
            output.l(13, candidate.score, serialDescriptor);
        }
        if (output.w(serialDescriptor) || candidate.currentChapterWords != 0) {
            output.l(14, candidate.currentChapterWords, serialDescriptor);
        }
        if (output.w(serialDescriptor) || candidate.lowConfidence) {
            output.encodeBooleanElement(serialDescriptor, 15, candidate.lowConfidence);
        }
        if (output.w(serialDescriptor) || candidate.verified) {
            output.encodeBooleanElement(serialDescriptor, 16, candidate.verified);
        }
        if (output.w(serialDescriptor) || !Intrinsics.areEqual(candidate.warning, "")) {
            // warning is the last element, index 17, and is skipped when it equals the empty
            // string.
            output.encodeStringElement(serialDescriptor, 17, candidate.warning);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
