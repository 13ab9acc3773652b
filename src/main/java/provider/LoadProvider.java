package provider;

import java.io.File;

import load.Identifiable;
import load.ResourceDecoder;
import load.ResourceEncoder;

/**
 * The decoders and encoders that load a resource of type T from a source of type S, and from
 * and to its cached file.
 */
public interface LoadProvider<S, T> {
    ResourceDecoder<File, T> getFileDecoder();

    ResourceDecoder<S, T> getSourceDecoder();

    Identifiable<S> getSourceEncoder();

    ResourceEncoder<T> getFileEncoder();
}
