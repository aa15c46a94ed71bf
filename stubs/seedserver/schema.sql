-- Store of the replacement seed server (SeedServer.java): one table per kind of row the app reads,
-- under the column names the app asks for (Myanmar and English names side by side), and views
-- named <table>_view through which a table is read with the names of its ids.

CREATE TABLE season (
  id INT AUTO_INCREMENT PRIMARY KEY,
  season VARCHAR(100), season_en VARCHAR(100), description VARCHAR(255),
  `from` BIGINT, `to` BIGINT, Fromasit VARCHAR(10), Toasit VARCHAR(10),
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE seed_class (
  id INT AUTO_INCREMENT PRIMARY KEY,
  seed_class VARCHAR(100), seed_class_mm VARCHAR(100), description VARCHAR(255),
  action VARCHAR(20) DEFAULT '', status INT DEFAULT 1,
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE crop (
  id INT AUTO_INCREMENT PRIMARY KEY,
  crop VARCHAR(100), crop_en VARCHAR(100), description VARCHAR(255), photo VARCHAR(255),
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE variety (
  id INT AUTO_INCREMENT PRIMARY KEY,
  cropid INT, variety VARCHAR(100), variety_en VARCHAR(100), description VARCHAR(255),
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE city (
  id INT AUTO_INCREMENT PRIMARY KEY,
  city VARCHAR(100), cityen VARCHAR(100), description VARCHAR(255),
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE township (
  id INT AUTO_INCREMENT PRIMARY KEY,
  cityid INT, township VARCHAR(100), townshipen VARCHAR(100), description VARCHAR(255),
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE villagetract (
  id INT AUTO_INCREMENT PRIMARY KEY,
  townshipid INT, villagetract VARCHAR(100), vtname_en VARCHAR(100),
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE village (
  id INT AUTO_INCREMENT PRIMARY KEY,
  cityid INT, townshipid INT, villagetractid INT,
  village VARCHAR(100), Village_mm VARCHAR(100), Village_Tract VARCHAR(100), Township VARCHAR(100),
  TS_Pcode VARCHAR(20), SR_Pcode VARCHAR(20), State_Region VARCHAR(100),
  Latitude VARCHAR(20), Longitude VARCHAR(20)
);

CREATE TABLE seed_producer (
  id INT AUTO_INCREMENT PRIMARY KEY,
  type VARCHAR(50), name VARCHAR(100), register_cardno VARCHAR(50), requirement VARCHAR(255),
  proposed_location VARCHAR(255), proposed_plan VARCHAR(255), affiliation VARCHAR(100),
  phone VARCHAR(30), email VARCHAR(100), producerno VARCHAR(30) UNIQUE,
  cityid INT, townshipid INT, villagetractid INT, villageid INT,
  address VARCHAR(255), contactperson VARCHAR(100), latitude DOUBLE, longitude DOUBLE,
  potential_acres DOUBLE, potential_acres_name VARCHAR(50), investment BIGINT, investment_name VARCHAR(50),
  photo VARCHAR(255), userid INT, devicetoken VARCHAR(255),
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE news (
  id INT AUTO_INCREMENT PRIMARY KEY,
  title VARCHAR(255), description VARCHAR(4000), image VARCHAR(255), status VARCHAR(5), actions VARCHAR(20),
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE cs_entry (
  id INT AUTO_INCREMENT PRIMARY KEY,
  entryno VARCHAR(20), entrydate DATE, seed_producerid INT, cropid INT, varietyid INT, seasonid INT,
  totalbasket DOUBLE,
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE cs_sale (
  id INT AUTO_INCREMENT PRIMARY KEY,
  saleno VARCHAR(20), saledate DATE, seed_producerid INT,
  customername VARCHAR(100), customerphone VARCHAR(30), customeraddress VARCHAR(255),
  cropid INT, varietyid INT, seasonid INT, salebasket DOUBLE, amount BIGINT,
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE rs_demandheader (
  id INT AUTO_INCREMENT PRIMARY KEY,
  seed_producerid INT, seedclassid INT, seasonid INT, `year` VARCHAR(4),
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE rs_demanditem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  demandheaderid INT, cropid INT, varietyid INT, village_tract VARCHAR(20), village VARCHAR(20),
  plan_acres VARCHAR(20), demand_basket DOUBLE, `year` VARCHAR(4), seasonid INT, seed_producerid INT,
  seed_class_id INT,
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE VIEW rs_demanditem_view AS
  SELECT i.*, c.crop, c.crop_en, v.variety, v.variety_en, s.season, s.season_en, k.seed_class, k.seed_class_mm
  FROM rs_demanditem i
  LEFT JOIN crop c ON c.id = i.cropid LEFT JOIN variety v ON v.id = i.varietyid
  LEFT JOIN season s ON s.id = i.seasonid LEFT JOIN seed_class k ON k.id = i.seed_class_id;

CREATE TABLE rs_allocationheader (
  id INT AUTO_INCREMENT PRIMARY KEY,
  seed_producerid INT, seasonid INT, `year` VARCHAR(4), allocationdate DATE, totalqty BIGINT,
  status VARCHAR(20), remark VARCHAR(255),
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE rs_allocationitem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  allocationheaderid INT, seedfarmid INT, seed_producerid INT, cropid INT, varietyid INT,
  allocation_qty BIGINT, userid INT, demanditemid INT,
  createddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, updateddate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
