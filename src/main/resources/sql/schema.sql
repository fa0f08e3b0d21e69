-- 支付后台库表（MariaDB）：mariadb -uroot < src/main/resources/sql/schema.sql
CREATE DATABASE IF NOT EXISTS paysrv DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'paysrv'@'localhost' IDENTIFIED BY 'paysrv';
CREATE USER IF NOT EXISTS 'paysrv'@'127.0.0.1' IDENTIFIED BY 'paysrv';
GRANT ALL ON paysrv.* TO 'paysrv'@'localhost';
GRANT ALL ON paysrv.* TO 'paysrv'@'127.0.0.1';
USE paysrv;

-- POS 终端
CREATE TABLE IF NOT EXISTS xf_pos_terminal_info_conf (
  id INT AUTO_INCREMENT PRIMARY KEY,
  sn VARCHAR(64) NOT NULL UNIQUE,
  mer_id VARCHAR(32),
  term_code VARCHAR(32),
  status CHAR(1),
  pwd VARCHAR(64),
  pwd_chk_cnt_err INT DEFAULT 0,
  last_chk_time DATETIME,
  last_pwd_chk_time DATETIME,
  upt_time DATETIME
);
CREATE TABLE IF NOT EXISTS xf_pos_print_conf (
  id INT AUTO_INCREMENT PRIMARY KEY,
  mer_id VARCHAR(32),
  print_title VARCHAR(128),
  print_tail VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS xf_pos_mer_rel (
  id INT AUTO_INCREMENT PRIMARY KEY,
  mer_id VARCHAR(32),
  mer_name VARCHAR(128),
  mer_main_mode VARCHAR(8),
  mer_logo VARCHAR(256),
  out_mer_id VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS xf_pos_terminal_menu_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  mer_id VARCHAR(32),
  menu_code VARCHAR(32),
  is_show CHAR(1)
);
CREATE TABLE IF NOT EXISTS xf_pos_menu_info_conf (
  id INT AUTO_INCREMENT PRIMARY KEY,
  menu_code VARCHAR(32),
  menu_name VARCHAR(64),
  logo VARCHAR(256),
  menu_order VARCHAR(8),
  memu_start_mode VARCHAR(8),
  memu_app VARCHAR(128),
  par_menu_code VARCHAR(32),
  status CHAR(1)
);
CREATE TABLE IF NOT EXISTS xf_pos_terminal_account_conf (
  id INT AUTO_INCREMENT PRIMARY KEY,
  mer_id VARCHAR(32),
  pay_mode VARCHAR(2),
  status CHAR(1)
);
-- 支付流水（金额单位：分）
CREATE TABLE IF NOT EXISTS xf_pos_pay_info (
  id VARCHAR(32) PRIMARY KEY,
  sn VARCHAR(64),
  mer_id VARCHAR(32),
  out_order_id VARCHAR(96),
  out_pay_ret_order_id VARCHAR(96),
  order_name VARCHAR(128),
  order_desc VARCHAR(256),
  pay_mode VARCHAR(2),
  trans_type VARCHAR(2),
  status CHAR(1),
  total_fee BIGINT,
  crt_time DATETIME,
  hz_flag CHAR(1),
  hz_batch_no VARCHAR(6),
  hz_time DATETIME
);
CREATE TABLE IF NOT EXISTS xf_pos_batch_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  sn VARCHAR(64),
  mer_id VARCHAR(32),
  batch_no VARCHAR(7),
  crt_time DATETIME,
  upt_time DATETIME
);

-- 序列：gen_seq 取下一个值
CREATE TABLE IF NOT EXISTS seq_gen (
  seq_id VARCHAR(32) PRIMARY KEY,
  seq_value BIGINT NOT NULL
);
DELIMITER //
CREATE OR REPLACE PROCEDURE gen_seq(IN p_seq_id VARCHAR(32), OUT p_seq_value BIGINT)
BEGIN
  INSERT INTO seq_gen (seq_id, seq_value) VALUES (p_seq_id, LAST_INSERT_ID(1))
    ON DUPLICATE KEY UPDATE seq_value = LAST_INSERT_ID(seq_value + 1);
  SET p_seq_value = LAST_INSERT_ID();
END //
DELIMITER ;

-- 全局参数
CREATE TABLE IF NOT EXISTS hef_glb_param_info (
  param_id VARCHAR(32) PRIMARY KEY,
  param_type VARCHAR(32),
  param_desc VARCHAR(128),
  param_value VARCHAR(256),
  resv VARCHAR(256)
);

-- 存管交易流水
CREATE TABLE IF NOT EXISTS save_log (
  id VARCHAR(32) PRIMARY KEY,
  mer_id VARCHAR(32),
  cust_id VARCHAR(32),
  sys_id VARCHAR(32),
  trans_type VARCHAR(4),
  trans_amt DECIMAL(16,2),
  trans_status CHAR(1),
  qry_cnt INT DEFAULT 0,
  sys_time DATETIME
);

-- IP 黑名单与按日访问记录（表名后缀为两位日期）
CREATE TABLE IF NOT EXISTS tw_obh_ip_limit (
  ip VARCHAR(64),
  create_date DATETIME,
  flag INT
);
CREATE TABLE IF NOT EXISTS tw_obh_ip_access01 (
  ip VARCHAR(64),
  create_time DATETIME
);
CREATE TABLE IF NOT EXISTS tw_obh_ip_access02 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access03 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access04 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access05 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access06 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access07 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access08 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access09 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access10 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access11 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access12 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access13 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access14 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access15 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access16 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access17 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access18 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access19 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access20 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access21 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access22 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access23 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access24 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access25 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access26 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access27 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access28 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access29 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access30 LIKE tw_obh_ip_access01;
CREATE TABLE IF NOT EXISTS tw_obh_ip_access31 LIKE tw_obh_ip_access01;
