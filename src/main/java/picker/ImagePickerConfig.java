/*
 * Two public int limits on how many photos one pick may include, defaulting to 1 and 9.
 */
package picker;

/**
 * Selection limits for MyImagePickerActivity. Callers set both before starting the picker; the
 * defaults apply only when they do not (or after a process restart, since the config is static).
 */
public class ImagePickerConfig {
    public int minCount = 1;
    public int maxCount = 9;
}
