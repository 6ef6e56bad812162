/*
 * Reads and writes LitePal tables for play records and for JoinCostarBean data. A JoinCostarBean
 * is stored as Gson JSON in the path column of a DBBean row, with its type string in the name
 * column. Saving, updating, deleting and the single-row read all match rows on that name. The
 * getters rebuild beans by parsing that JSON back into JoinCostarBean.
 */
package com.brivinex.cosfun.utils;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.brivinex.cosfun.bean.DBBean;
import com.brivinex.cosfun.bean.DBPlayBean;
import com.brivinex.cosfun.bean.DBVideo;
import com.brivinex.cosfun.bean.JoinCostarBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DBUtils {

    private static final String TAG = "DBUtils";
    private static List<DBVideo> list;

    public static List<DBPlayBean> selectPlayDB(String playName) {
        // Returns every play row whose name equals playName; when no row matches, the list is
        // empty.
        return DataSupport.where("name = ?", playName).find(DBPlayBean.class);
    }

    public static boolean deletePlayDB(String deletePath) {
        // True when at least one row with that path was deleted.
        return DataSupport.deleteAll(DBPlayBean.class, "path = ?", deletePath) != 0;
    }

    /**
     * 保存联演列表中的全部合成数据
     * @param type
     * @return
     */
    public static boolean saveJoinCostarBean(String type,JoinCostarBean joinCostarBean){

        Gson gson=new Gson();
        // The type is written into the caller's bean before it is serialised, so the stored JSON
        // and the row name agree.
        joinCostarBean.setVideoType(type);
       String joinBean=gson.toJson(joinCostarBean);
        DBBean dbBean=new DBBean();
        dbBean.setName(type);
        dbBean.setPath(joinBean);

       // save() returns LitePal's success flag, and that flag is logged and returned.
       boolean b= dbBean.save();
        LogUtils.e(TAG,"保存成功与否"+b+"=========>"+type);
        return b;
    }

    /**
     * Unlike saving, this does not set the bean's video type. It rewrites the JSON of every row
     * whose name equals type, and returns false when no row matched.
     */
    public static boolean UpDataJoinBean(String type,JoinCostarBean joinCostarBean){

        ContentValues values = new ContentValues();
        Gson gson=new Gson();
        String  s= gson.toJson(joinCostarBean);
        values.put("path",s);
        int i = DataSupport.updateAll(DBBean.class, values, "name = ?", type);
        LogUtils.e(TAG,"更新成功与否  i ==="+i +"type =========>"+type);
        return i>0;
    }

    /**
     * 删除联演列表中的全部合成数据
     * @param type
     * @return
     */
    public static boolean deleteJoinBean(String type){

       // deleteAll returns the number of rows removed, so true means at least one row with this
       // name existed.
       int i= DataSupport.deleteAll(DBBean.class,"name = ? ", type);
        LogUtils.e(TAG,"删除成功与否  i ==="+i +"type =========>"+type);
        return i>0;
    }
    /**
     * 获取某个Bean的合成数据
     * @param type
     * @return
     */
    public static JoinCostarBean getJoinCostarBean(String type){
        // When several rows share the name, only the first one is parsed.
        List<DBBean> dbBeans = DataSupport.where("name = ?", type).find(DBBean.class);
        JoinCostarBean bean=null;
        if (dbBeans==null||dbBeans.size()>0) {
            DBBean dbBean = dbBeans.get(0);
             Gson gson=new Gson();
             bean = gson.fromJson(dbBean.getPath(), JoinCostarBean.class);
       }
        return bean;

    }
    /**
     * 获取最后一个Bean的合成数据
     * @return
     */
    public static JoinCostarBean getLastJoinCostarBean(){
        // Takes the row at the end of findAll's list as the last one.
        List<DBBean> dbBeans = DataSupport.findAll(DBBean.class);
        JoinCostarBean bean=null;
        if (dbBeans==null||dbBeans.size()>0) {
            DBBean dbBean = dbBeans.get(dbBeans.size()-1);
            Gson gson=new Gson();
            bean = gson.fromJson(dbBean.getPath(), JoinCostarBean.class);
        }
        return bean;

    }
    /**
     * 获取全部Bean的合成数据数据
     * @return
     */
    public static List<JoinCostarBean> getAllJoinCostarBean(){
        List<JoinCostarBean> listVideo=new ArrayList<>();

        List<DBBean> dbBeans = DataSupport.findAll(DBBean.class);
        if (dbBeans==null||dbBeans.size()>0) {
           listVideo=new ArrayList<>();
           Gson gson = new Gson();
            for(int i=0;i<dbBeans.size();i++){
                // Each row's JSON becomes one bean, in the order findAll returns the rows.
                JoinCostarBean joinCostarBean = gson.fromJson(dbBeans.get(i).getPath(), JoinCostarBean.class);
                listVideo.add(joinCostarBean);

            }

        }
        // An empty table gives an empty list, not null.
        return listVideo;

    }

}
