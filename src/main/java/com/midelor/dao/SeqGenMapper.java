/*
 * MyBatis mapper for SeqGen rows keyed by a String id, plus genSeqId, which takes its input in a
 * mutable map.
 */
package com.midelor.dao;

import com.midelor.model.SeqGen;
import com.midelor.model.SeqGenExample;

import java.util.List;
import java.util.Map;

public interface SeqGenMapper {
    int deleteByPrimaryKey(String id);

    int insert(SeqGen record);

    int insertSelective(SeqGen record);

    List<SeqGen> selectByExample(SeqGenExample example);

    SeqGen selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(SeqGen record);

    int updateByPrimaryKey(SeqGen record);

	/**
	 * SeqGenSrv reads the result from the map's seqValue entry, not from this return value.
	 */
	String genSeqId(Map<String, Object> parms);
}
