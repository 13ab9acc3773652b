package ads.ui;

/**
 * Steps through a table held by two readers, reading one value per step and tracking when the
 * next chunk boundary is reached.
 */
public final class SampleTableIterator {
  public final ByteReader chunkReader;
  public final ByteReader sizeReader;
  public final boolean valuesAreLongs;
  public final int sampleCount;
  public int sampleIndex;
  public int nextChunkBoundary;
  public long sampleValue;
  public int chunkIndex;

  public int remainingChunks;

  public SampleTableIterator(ByteReader chunkReader,
                             ByteReader sizeReader,
                             boolean valuesAreLongs) {
    this.chunkReader = chunkReader;
    this.sizeReader = sizeReader;
    this.valuesAreLongs = valuesAreLongs;

    // Both tables keep their entry count at byte offset 12.
    sizeReader.setPosition(12);
    sampleCount = sizeReader.readIntValue();

    chunkReader.setPosition(12);
    remainingChunks = chunkReader.readIntValue();
    // Consumes the first entry's first field, which must be 1. nextChunkBoundary starts at 0, so
    // the first step reads that entry's remaining fields.
    StateChecks.checkState(chunkReader.readInt() == 1, "first_chunk must be 1");
    // -1 makes the first increment land on index 0. With sampleCount 0, the first call returns
    // false.
    sampleIndex = -1;
  }

  /**
   * Attempts to move to the next entry in the table.
   *
   * @return True if there was another entry to read, false once all entries have been read.
   */
  public boolean advance() {
    if (++sampleIndex == sampleCount) {
      return false;
    }

    // The flag picks an 8-byte long or a 4-byte int per value.
    sampleValue = valuesAreLongs ? sizeReader.readLong() : sizeReader.readIntAsLong();

    if (sampleIndex == nextChunkBoundary) {
      // Boundary reached: read the new value and the position of the following boundary.
      chunkIndex = chunkReader.readIntValue();
      chunkReader.skipBytes(4);
      // The stored position is 1-based. A next value of 5 puts the boundary at index 4. After the
      // last entry it is -1, which the index never equals.
      nextChunkBoundary = --remainingChunks > 0 ? (chunkReader.readIntValue() - 1) : -1;
    }

    return true;
  }
}
