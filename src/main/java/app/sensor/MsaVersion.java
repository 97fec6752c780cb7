package app.sensor;

/** The version of the device-identifier (MSA) SDK whose listener the OAID callback serves. */
public enum MsaVersion {
    V26_
}
