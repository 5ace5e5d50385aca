/*
 * Lazily creates one shared manager that places every path under a JFDown folder on external
 * storage and makes directories on demand. The constructor creates the root plus the file and
 * image folders. getDir and getFilePath create the type's folder again before returning, so
 * callers can write without checking existence.
 */
package com.jf.commonlibs.utils;

import android.os.Environment;

import java.io.File;

/**
 * SD卡管理类
 */
public class FileManager {
    /**
     * volatile lets other threads reading it outside the lock in getInstance see a fully built
     * object.
     */
    public static volatile FileManager instance;

    /** 根路径,存储位置 **/
    public String sdCardRootPath;
    /**
     * Each constant starts and ends with a separator, so root + path + name joins directly, e.g.
     * root + "/image/" + "a.png".
     */
    public static final String IMG_DIR = File.separator + "image" + File.separator; // 图片文件夹
    public static final String FILE_DIR = File.separator + "file" + File.separator;// 文件文件夹
    public static final String CRASG_DIR = File.separator + "crash" + File.separator;// 错误日志文件夹


    public enum DIRType {
        IMAGE(IMG_DIR), FILE(FILE_DIR), CRASH(CRASG_DIR);
        public String path;

        DIRType(String v) {
            this.path = v;
        }

        public String getPath() {
            return path;
        }
    }

    public FileManager() {
        sdCardRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/JFDown";
        createDir(sdCardRootPath);
        // The crash folder is not created here; getDir or getFilePath creates it on first use.
        getDir(DIRType.FILE);
        getDir(DIRType.IMAGE);
    }

    private void createDir(String dir) {
        File file = new File(dir);
        if (!file.exists()){
            // mkdirs also creates any missing parent folders.
            file.mkdirs();
        }
    }

    public static FileManager getInstance() {
        if(instance == null){
            // Double-checked locking: the second null test inside the lock stops two threads from
            // each building an instance.
            synchronized (FileManager.class){
                if(instance == null){
                    instance = new FileManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取指定类型的目录
     */
    public String getDir(DIRType type) {
        createDir(sdCardRootPath + type.getPath());
        return sdCardRootPath + type.getPath();
    }

    /**
     * 获取文件
     */
    public File getFile(DIRType type, String name) {
        return new File(getFilePath(type, name));
    }

    /**
     * 获取路径
     */
    public String getFilePath(DIRType type, String name) {
        createDir(sdCardRootPath + type.getPath());
        // name is appended as given; getFilePath(FILE, "x.apk") gives root + "/file/x.apk".
        return sdCardRootPath + type.getPath() + name;
    }

    /**
     * 获取根目录
     */
    public String getSdCardRootPath() {
        return sdCardRootPath;
    }


}
