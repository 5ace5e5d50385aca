/*
 * Guesses whether the app runs on an emulator from five checks: a missing or unnamed Bluetooth
 * adapter, no light sensor, build properties matching emulator strings, CPU info mentioning intel
 * or amd, and the presence of QEMU pipe files. checkIsEmulator ORs them, so one positive result
 * marks the device as emulated. Only the CPU check starts a process, through readCpuInfo.
 */
package com.jf.commonlibs.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 检测是否运行在模拟器上
 */
public class AndroidIDUtil {

    /**
     * checkPipes treats the existence of any of these paths as a sign of a QEMU-based emulator.
     */
    public static String[] known_pipes = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe"
    };


    public static boolean checkIsEmulator(Context context) {
        // The || short-circuits, so later checks run only while earlier ones are false, and the
        // cpuinfo process is started only when the first four checks all fail.
        return (
                notHasBlueTooth() ||
                        notHasLightSensorManager(context) ||
                        isFeatures() ||
                        checkIsNotRealPhone() ||
                        checkPipes());
    }

    public static boolean checkIsNotRealPhone() {
        boolean result = false;
        String cpuInfo = readCpuInfo();
        // readCpuInfo lowercases its text, so lowercase needles are enough; if the read fails it
        // returns an empty string and this check gives false.
        if ((cpuInfo.contains("intel") || cpuInfo.contains("amd"))) {
            result = true;
        }
        return result;
    }

    public static boolean checkPipes() {
        // Returns at the first path that exists; false only if none do.
        for (int i = 0; i < known_pipes.length; i++) {
            String pipes = known_pipes[i];
            File qemu_socket = new File(pipes);
            if (qemu_socket.exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFeatures() {
        // The "generic" prefix tests are case-sensitive on the raw values, while "vbox" and
        // "test-keys" are matched on the lowercased fingerprint. The BRAND/DEVICE case needs both
        // to start with "generic".
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    public static boolean notHasBlueTooth() {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device reports no Bluetooth support.
        if (ba == null) {
            return true;
        } else {
            String deviceName = ba.getName();
            // An adapter whose name is null or empty also counts as missing Bluetooth.
            if (TextUtils.isEmpty(deviceName)) {
                return true;
            }
        }
        return false;
    }

    public static Boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when no light sensor exists, which this method reports as
        // true.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (sensor == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs cat on /proc/cpuinfo and joins all output lines with no separator, then lowercases the
     * text. result is assigned only after the whole read succeeds, so an IOException yields an
     * empty string. The finally block closes the reader and destroys the process on every path.
     */
    public static String readCpuInfo() {
        String result = "";
        Process process = null;
        BufferedReader responseReader = null;
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
        } finally {
            if (responseReader != null) {
                try {
                    responseReader.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }
}
