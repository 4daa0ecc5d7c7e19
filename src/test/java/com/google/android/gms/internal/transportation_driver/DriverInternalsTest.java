/*
 * Calls several internal types directly through their fields and methods. It copies a segmented
 * byte buffer through a sink wrapper and reads it back through a source wrapper. It also checks
 * string and byte factories, the equality and text of a request header value, and the name of a
 * registered API.
 */
package com.google.android.gms.internal.transportation_driver;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.google.common.base.Optional;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class DriverInternalsTest {

  /**
   * Walks the segment chain from zza along zzf and copies each segment's array zza between its
   * offsets zzb and zzc.
   */
  private static byte[] bytes(zzbsz buffer) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (zzbsz.Segment s = buffer.zza; s != null; s = s.zzf) {
      out.write(s.zza, s.zzb, s.zzc - s.zzb);
    }
    return out.toByteArray();
  }

  @Test
  public void sinkWritesInSegmentAlignedChunksAndSourceReadsThemBack() throws Exception {
    byte[] data = new byte[100_000];
    for (int i = 0; i < data.length; i++) {
      // Casting i * 31 to byte gives a pattern that is not constant, so a misplaced chunk would
      // show up in the final comparison.
      data[i] = (byte) (i * 31);
    }
    zzbsz source = new zzbsz();
    source.zzI(data);
    zzbsz written = new zzbsz();
    List<Long> writes = new ArrayList<>();
    zzbtn recording = new zzbtn() {
      @Override public void zzc(zzbsz from, long byteCount) {
        writes.add(byteCount);
        written.zzc(from, byteCount);
      }
      @Override public void flush() {}
      @Override public void close() {}
    };
    zzbsw sink = new zzbsw(new zzbsy(), recording);
    sink.zzc(source, data.length);
    // The 100,000 bytes arrive as one write of 65,536 and one of 34,464, which add back up to
    // 100,000.
    assertEquals(List.of(65536L, 34464L), writes);
    assertEquals(0, source.zzb());
    // With the source already emptied, asking for one more byte throws
    // ArrayIndexOutOfBoundsException.
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> sink.zzc(source, 1));

    zzbsz read = new zzbsz();
    zzbsx reader = new zzbsx(new zzbsy(), written);
    // A read allowed up to 1,000,000 bytes returns all 100,000 in one call. The next read returns
    // -1 to signal the end.
    assertEquals(data.length, reader.zza(read, 1_000_000));
    assertEquals(-1, reader.zza(read, 1));
    assertArrayEquals(data, bytes(read));
  }

  @Test
  public void textAndBytesBecomeByteStrings() {
    zzbtd text = zzbtc.zza("héllo");
    // The text is kept both as its UTF-8 bytes and as the original string. Here é takes two bytes,
    // so zza is six bytes long for five characters.
    assertArrayEquals("héllo".getBytes(UTF_8), text.zza);
    assertEquals("héllo", text.zzb);
    byte[] raw = {1, 2};
    zzbtd copy = zzbtc.zzb(raw);
    raw[0] = 9;
    // Changing raw after the call leaves the copy at 1, so zzb keeps its own array.
    assertEquals(1, copy.zza[0]);
  }

  private static zzgn header(String traceId) {
    return new zzgn("en", "US", "6.0.0", "15", "Pixel", zzgw.DRIVER, "1", "2", zzgs.ANDROID,
        "Google", 35, Optional.of(traceId), null);
  }

  @Test
  public void requestHeaderValue() {
    // Headers built from equal fields are equal and hash alike. The trace id alone is enough to
    // make them unequal.
    assertEquals(header("t"), header("t"));
    assertEquals(header("t").hashCode(), header("t").hashCode());
    assertNotEquals(header("t"), header("u"));
    assertEquals("RequestHeader{languageCode=en, regionCode=US, sdkVersion=6.0.0, osVersion=15, "
        + "deviceModel=Pixel, sdkType=DRIVER, mapsSdkVersion=1, navSdkVersion=2, platform=ANDROID, "
        + "manufacturer=Google, androidApiLevel=35, traceId=Optional.of(t)}", header("t").toString());
  }

  @Test
  public void clearcutApiIsRegistered() {
    assertEquals("ClearcutLogger.API", zzg.zzd.zad());
    assertTrue(zzg.zzd.zaa() instanceof zzf);
  }
}
