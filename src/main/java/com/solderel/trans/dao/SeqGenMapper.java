/*
 * Declares the calls for SeqGen records keyed by genCode, plus a call that produces a new sequence
 * id.
 */
package com.solderel.trans.dao;

import com.solderel.trans.model.SeqGen;

import java.util.Map;

public interface SeqGenMapper {
    int deleteByPrimaryKey(String genCode);

    int insert(SeqGen record);

    int insertSelective(SeqGen record);

    SeqGen selectByPrimaryKey(String genCode);

    int updateByPrimaryKeySelective(SeqGen record);

    int updateByPrimaryKey(SeqGen record);
    
    /**
     * Takes its inputs as a map of named values and returns the generated id as a string.
     */
    String genSeqId(Map<String,Object> value);
}
