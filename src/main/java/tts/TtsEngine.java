/*
 * Two speech engines that TtsState can record; SYSTEM is the default set by its short constructor.
 */
package tts;

public enum TtsEngine {
    SYSTEM,
    SERVER
}
