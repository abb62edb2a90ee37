/*
 * Computes MD5 hex strings for files and compares two files by length and then by hash, through a
 * lazily created singleton that shares one MessageDigest.
 */
package org.cocos2dx.lua;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private static MD5Utils utils = null;
    private MD5Utils(){};
    private static MessageDigest mMessageDigest = null;

    public static MD5Utils getInstance(){
        if (utils == null){
            utils = new MD5Utils();
        }

        try {
            if (mMessageDigest == null){
                mMessageDigest = MessageDigest.getInstance("MD5");
            }
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        }


        return utils;
    }

    public String getFileMD5String(File file){
        // The file is read in 1 KB chunks into the shared digest. digest() returns the hash and
        // resets it, and the catch resets it too, so a failed read leaves no partial state for the
        // next file.
        try (InputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            int length = -1;
            while ((length = fis.read(buffer, 0, 1024)) > 0){
                mMessageDigest.update(buffer, 0, length);
            }

            BigInteger bigInteger = new BigInteger(1, mMessageDigest.digest());

            // Hex output drops leading zeros, e.g. a digest starting with byte 0x0f gives a string
            // starting with "f". The conversion is one-to-one, so equal strings still mean equal
            // digests.
            return bigInteger.toString(16);


        }catch (IOException e){
            e.printStackTrace();
            mMessageDigest.reset();
        }
        return null;

    }


    public boolean isSameFile(final String filePath1, final String filePath2){


        File file1 = new File(filePath1);
        File file2 = new File(filePath2);
        // Different sizes return early without hashing; a missing file has length 0.
        if (file1.length() != file2.length()){
            return false;
        }

        String file1MD5 = getFileMD5String(file1);
        String file2MD5 = getFileMD5String(file2);
        // A null first hash means reading the first file failed. A null second hash fails the
        // equals check.
        if (file1MD5 == null || !file1MD5.equals(file2MD5)){
            return false;
        }


        return true;
    }




}
