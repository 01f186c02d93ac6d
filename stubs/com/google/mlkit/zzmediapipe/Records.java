// Stand-ins for the ML Kit telemetry record types that the zzmediapipe encoders cast to; no members are used.
package com.google.mlkit.zzmediapipe;

final class zzdq {
}

final class zzdr {
}

final class zzds {
}

final class zzdt {
}

final class zzdu {
}

final class zzdv {
}

final class zzdw {
}

final class zzdx {
}

final class zzdy {
}

final class zzdz {
}

final class zzea {
}

final class zzeb {
}

final class zzec {
}

final class zzed {
}

final class zzee {
}

final class zzly {
}

final class zzlz {
}

final class zzma {
}

final class zzmb {
}

final class zzmc {
}

final class zzmd {
}

final class zzme {
}

final class zzmf {
}

final class zzmg {
}

final class zzmh {
}

final class zzmi {
}

final class zzmj {
}

final class zzmk {
}

final class zzml {
}

final class zzmm {
}

final class zzmn {
}

final class zzmo {
}

final class zzmp {
}

final class zzmq {
}

final class zzmr {
}

final class zzms {
}

final class zzmt {
}

final class zzmu {
}

final class zzmv {
}

final class zzmw {
}

final class zzmx {
}

final class zzmy {
}

final class zzmz {
}

final class zzqy {
}

final class zzqz {
}

final class zzra {
}

final class zzrb {
}

final class zzrc {
}

final class zzrd {
}

final class zzre {
}

final class zzrf {
}

final class zzrg {
}

final class zzrh {
}

final class zzri {
}

final class zzrj {
}

final class zzrk {
}

final class zzrl {
}

final class zzrm {
}

final class zzrn {
}

final class zzro {
}

final class zzrp {
}

final class zzrq {
}

final class zzsj {
}

final class zzso {
}

final class zzsp {
}

final class zzsq {
}

final class zzsr {
}

final class zzsv {
}
