/*
 * Offers only inserts and reads of SaveCashLog rows, with no update or delete by key.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.SaveCashLog;
import com.solderel.trans.model.SaveCashLogExample;

import java.util.List;

public interface SaveCashLogMapper {

    int insert(SaveCashLog record);

    int insertSelective(SaveCashLog record);

    List<SaveCashLog> selectByExample(SaveCashLogExample example);
    
    /**
     * Returns how many rows match the example, not the rows themselves.
     */
    int selectCountByExample(SaveCashLogExample example);

}
