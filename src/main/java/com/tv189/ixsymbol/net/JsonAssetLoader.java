/*
 * Turns JSON files packed in the app's assets into symbol, exercise-step, title and practice data.
 * Each loader reads the whole file through readAssetFile and then walks it with org.json. A
 * missing or unreadable file, or malformed JSON, is printed rather than thrown, so callers receive
 * an empty list, a partial list or null.
 */
package com.tv189.ixsymbol.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tv189.ixsymbol.entity.ExeEntity;
import com.tv189.ixsymbol.entity.ExeItemEntity;
import com.tv189.ixsymbol.entity.ProDatas;
import com.tv189.ixsymbol.entity.ProGroupEntity;
import com.tv189.ixsymbol.entity.SymbolDao;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取本地asset内的json文件
 */
public class JsonAssetLoader {

    public static String readAssetFile(Context context,String exeFileName) {
        String result = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(exeFileName);
            // Sizes the buffer by available() and fills it with one read, then decodes the bytes
            // as UTF-8. On IOException the method returns null.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            result = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("读文件出错");
        } finally {
            // Closing in finally releases the asset stream whether or not the read succeeded.
            FileUtils.close(is);
        }
        return result;
    }
    /**
     * 加载symbol实例
     */
    public static ArrayList<SymbolDao> loadSymbols(Context context) {
        String assetsStr = readAssetFile(context,"exe_json/symbol.txt");
        ArrayList<SymbolDao> symbolDaos = new ArrayList<>();
        // 加工成数据源
        try {
            if (!TextUtils.isEmpty(assetsStr)) {
                JSONObject jb = new JSONObject(assetsStr);
                JSONArray symbolList = jb.getJSONArray("symbolList");
                for (int i = 0; i < symbolList.length(); i++) {
                    SymbolDao symbol = new SymbolDao();
                    // An element that is not an object throws ClassCastException, which the
                    // JSONException handler does not catch.
                    JSONObject symbolJson = (JSONObject) symbolList.get(i);
                    int serialNum = symbolJson.optInt("serialNum");
                    String fileName = symbolJson.optString("fileName");
                    String fileSymbol = symbolJson.optString("fileSymbol");
                    symbol.setSerialNum(serialNum);
                    symbol.setFileName(fileName);
                    symbol.setFileSymbol(fileSymbol);
                    symbolDaos.add(symbol);
                }
            } else {
                System.out.println("String is null");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("转化list出错");
        }
        return symbolDaos;
    }

    /**
     * 加载练步骤数据
     */
    public static ArrayList<ExeEntity> loadExeEntities(Context context, String fileName) {
        String assetsStr = readAssetFile(context,fileName);
        ArrayList<ExeEntity> exeEntityList = new ArrayList<>();
        // 加工成数据源
        try {
            if (!TextUtils.isEmpty(assetsStr)) {
                JSONObject jb = new JSONObject(assetsStr);
                JSONArray mExeDatas = jb.getJSONArray("mExeDatas");
                for (int i = 0; i < mExeDatas.length(); i++) {
                    JSONObject mExeDatasChild = (JSONObject) mExeDatas.get(i);
                    // An outer element without an "exeEntity" array ends the whole load, leaving
                    // only the steps already added.
                    JSONArray exeEntityJson = mExeDatasChild.getJSONArray("exeEntity");
                    ExeEntity exeEntity = new ExeEntity();
                    List<ExeItemEntity> exeItemDatos = new ArrayList<>();
                    for (int j = 0; j < exeEntityJson.length(); j++) {
                        ExeItemEntity itemEntity = new ExeItemEntity();
                        JSONObject mExeDatasChildItem = (JSONObject) exeEntityJson.get(j);
                        String itemName = mExeDatasChildItem.optString("itemName");
                        boolean isMust = mExeDatasChildItem.optBoolean("isMust");
                        boolean isPress = mExeDatasChildItem.optBoolean("isPress");
                        itemEntity.setItemName(itemName);
                        itemEntity.setMust(isMust);
                        itemEntity.setPress(isPress);
                        exeItemDatos.add(itemEntity);
                    }
                    exeEntity.setExeEntity(exeItemDatos);
                    // Every step starts with allRight set to false.
                    exeEntity.setAllRight(false);
                    exeEntityList.add(exeEntity);
                }
            } else {
                System.out.println("String is null");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("转化list出错");
        }
        return exeEntityList;
    }


    /**
     * 加载介绍部分的内容
     */
    public static String loadExeTitle(Context context, String fileName) {
        String assetsStr = readAssetFile(context,fileName);
        String exeTitle = null;
        // 加工成数据源
        if (!TextUtils.isEmpty(assetsStr)) {
            try {
                JSONObject jb = new JSONObject(assetsStr);
                // optString turns any value type into text, so a numeric title comes back in its
                // string form.
                exeTitle = jb.optString("exeTitle");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("String is null");
        }
        return exeTitle;
    }


    /**
     * 加载练习部分实体类
     */
    public static ProDatas loadProData(Context context, String fileName) {
        String assetsStr = readAssetFile(context,fileName);
        ProDatas proDatas = null;
        if (!TextUtils.isEmpty(assetsStr)) {
            try {
                JSONObject jb = new JSONObject(assetsStr);
                JSONObject mProDatas = jb.getJSONObject("mProDatas");
                String proPoint = mProDatas.optString("proPoint");
                String proRead = mProDatas.optString("proRead");
                // Logs the two text fields under the tag "wee" on every load.
                Log.d("wee", "pro" + proPoint + "    proRead== " + proRead);
                JSONArray proGroup = mProDatas.getJSONArray("proGroup");
                ArrayList<ProGroupEntity> list = new ArrayList<ProGroupEntity>();
                for (int i = 0; i < proGroup.length(); i++) {
                    JSONObject proGroupJson = (JSONObject) proGroup.get(i);
                    String item = proGroupJson.optString("item");
                    ProGroupEntity groupEntity = new ProGroupEntity();
                    groupEntity.setItem(item);
                    list.add(groupEntity);
                }
                proDatas = new ProDatas(proPoint, list, proRead);
            } catch (JSONException e) {
                e.printStackTrace();
                System.out.println("pro转化出错");
            }
        } else {
            System.out.println("String is null");
        }
        return proDatas;
    }
}
