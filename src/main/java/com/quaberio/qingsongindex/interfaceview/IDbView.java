package com.quaberio.qingsongindex.interfaceview;

import com.quaberio.qingsongindex.entity.DatabaseInfo;

import java.util.List;

/**
 * What DatabasePresenter reports to its screen, always on the main thread.
 */
public interface IDbView {

    void getDataError();

    void getSubjectsSuccess(String[] subjects);

    void getLanguagesSuccess(String[] languages);

    void getDataSuccess(List<DatabaseInfo> dbInfos);
}
