/*
 * Immutable value class for a request header of twelve fields, with field-by-field equals, a
 * hashCode that agrees with it, and a toString that names every field. The constructor stores its
 * arguments without checks, and hashCode calls a method on every object field, so any null object
 * field makes it throw NullPointerException.
 */
package com.google.android.gms.internal.transportation_driver;

import com.google.common.base.Optional;

final class zzgn extends zzgu {
  private final String zza; // languageCode
  private final String zzb; // regionCode
  private final String zzc; // sdkVersion
  private final String zzd; // osVersion
  private final String zze; // deviceModel
  private final zzgw zzf; // sdkType
  private final String zzg; // mapsSdkVersion
  private final String zzh; // navSdkVersion
  private final zzgs zzi; // platform
  private final String zzj; // manufacturer
  private final int zzk; // androidApiLevel
  private final Optional zzl; // traceId

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof zzgu) {
      zzgu that = (zzgu) o;
      return this.zza.equals(that.zza())
          && this.zzb.equals(that.zzb())
          && this.zzc.equals(that.zzc())
          && this.zzd.equals(that.zzd())
          && this.zze.equals(that.zze())
          && this.zzf.equals(that.zzf())
          && this.zzg.equals(that.zzg())
          && this.zzh.equals(that.zzh())
          && this.zzi.equals(that.zzi())
          && this.zzj.equals(that.zzj())
          && this.zzk == that.zzk()
          && this.zzl.equals(that.zzl());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in equals order, multiplies by 1000003 and then XORs in that
    // field's hash; after the first field h is 1000003 ^ zza.hashCode(). Int overflow simply
    // wraps, and zzk is XORed in as its own value.
    int h = 1;
    h *= 1000003;
    h ^= this.zza.hashCode();
    h *= 1000003;
    h ^= this.zzb.hashCode();
    h *= 1000003;
    h ^= this.zzc.hashCode();
    h *= 1000003;
    h ^= this.zzd.hashCode();
    h *= 1000003;
    h ^= this.zze.hashCode();
    h *= 1000003;
    h ^= this.zzf.hashCode();
    h *= 1000003;
    h ^= this.zzg.hashCode();
    h *= 1000003;
    h ^= this.zzh.hashCode();
    h *= 1000003;
    h ^= this.zzi.hashCode();
    h *= 1000003;
    h ^= this.zzj.hashCode();
    h *= 1000003;
    h ^= this.zzk;
    h *= 1000003;
    h ^= this.zzl.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The sdkType, platform and traceId texts are built once and reused for both the length count
    // and the append, so each of their toString calls runs only once.
    String sdkTypeText = this.zzf.toString();
    int sdkTypeLength = sdkTypeText.length();
    String platformText = this.zzi.toString();
    int platformLength = platformText.length();
    // String.valueOf prints a null traceId as "null", unlike the other fields, which call methods
    // on themselves.
    String traceIdText = String.valueOf(this.zzl);
    int apiLevel = this.zzk;
    int apiLevelLength = String.valueOf(apiLevel).length();
    int extra = traceIdText.length();
    int fieldLength = this.zza.length();
    // capacity is the exact output length: 177 fixed characters (40 for the first two literals
    // plus 137 added to extra) plus the lengths of the eleven field texts and the api level
    // digits. With every text five characters long and api level 30, capacity is 177 + 55 + 2 =
    // 234, so the builder fills without regrowing.
    int capacity = 40 + fieldLength;
    fieldLength = this.zzb.length();
    extra += fieldLength;
    extra += 13;
    fieldLength = this.zzc.length();
    capacity += fieldLength;
    extra += 12;
    fieldLength = this.zzd.length();
    capacity += fieldLength;
    extra += 14;
    fieldLength = this.zze.length();
    capacity += fieldLength;
    extra += 10;
    capacity += sdkTypeLength;
    extra += 17;
    fieldLength = this.zzg.length();
    capacity += fieldLength;
    extra += 16;
    fieldLength = this.zzh.length();
    capacity += fieldLength;
    extra += 11;
    capacity += platformLength;
    extra += 15;
    fieldLength = this.zzj.length();
    capacity += fieldLength;
    extra += 18;
    capacity += apiLevelLength;
    extra += 10;
    extra += 1;
    capacity += extra;
    StringBuilder builder = new StringBuilder(capacity);
    builder.append("RequestHeader{languageCode=");
    builder.append(this.zza);
    builder.append(", regionCode=");
    builder.append(this.zzb);
    builder.append(", sdkVersion=");
    builder.append(this.zzc);
    builder.append(", osVersion=");
    builder.append(this.zzd);
    builder.append(", deviceModel=");
    builder.append(this.zze);
    builder.append(", sdkType=");
    builder.append(sdkTypeText);
    builder.append(", mapsSdkVersion=");
    builder.append(this.zzg);
    builder.append(", navSdkVersion=");
    builder.append(this.zzh);
    builder.append(", platform=");
    builder.append(platformText);
    builder.append(", manufacturer=");
    builder.append(this.zzj);
    builder.append(", androidApiLevel=");
    builder.append(apiLevel);
    builder.append(", traceId=");
    builder.append(traceIdText);
    builder.append("}");
    return builder.toString();
  }

  /**
   * Stores each argument as given, with no null checks or copies.
   */
  zzgn(String languageCode,
       String regionCode,
       String sdkVersion,
       String osVersion,
       String deviceModel,
       zzgw sdkType,
       String mapsSdkVersion,
       String navSdkVersion,
       zzgs platform,
       String manufacturer,
       int androidApiLevel,
       Optional traceId,
       byte[] ignored) {
    this.zza = languageCode;
    this.zzb = regionCode;
    this.zzc = sdkVersion;
    this.zzd = osVersion;
    this.zze = deviceModel;
    this.zzf = sdkType;
    this.zzg = mapsSdkVersion;
    this.zzh = navSdkVersion;
    this.zzi = platform;
    this.zzj = manufacturer;
    this.zzk = androidApiLevel;
    this.zzl = traceId;
  }

  @Override
  public String zza() {
    return this.zza;
  }

  @Override
  public String zzb() {
    return this.zzb;
  }

  @Override
  public String zzc() {
    return this.zzc;
  }

  @Override
  public String zzd() {
    return this.zzd;
  }

  @Override
  public String zze() {
    return this.zze;
  }

  @Override
  public zzgw zzf() {
    return this.zzf;
  }

  @Override
  public String zzg() {
    return this.zzg;
  }

  @Override
  public String zzh() {
    return this.zzh;
  }

  @Override
  public zzgs zzi() {
    return this.zzi;
  }

  @Override
  public String zzj() {
    return this.zzj;
  }

  @Override
  public int zzk() {
    return this.zzk;
  }

  @Override
  public Optional zzl() {
    return this.zzl;
  }
}
